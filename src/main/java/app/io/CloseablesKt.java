/*
 * Closes a nullable resource after work ends; if that work already failed, a failure from close is
 * added to it as suppressed instead of replacing it.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class CloseablesKt {
    public static final void closeFinally(Closeable cl, Throwable ex) {
        try {
            if (cl != null) {
                if (ex == null) {
                    cl.close();
                    return;
                }
                try {
                    cl.close();
                } catch (Throwable suppressed) {
                    ExceptionsKt.addSuppressed(ex, suppressed);
                }
            }
        } catch (Throwable undeclared) {
            // rethrow itself throws, so the original throwable, checked or not, escapes unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
