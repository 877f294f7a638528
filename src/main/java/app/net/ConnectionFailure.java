/*
 * Gathers the IOExceptions from repeated connection attempts into one unchecked exception. The
 * first failure becomes the cause and also collects each later failure as a suppressed exception,
 * while the most recent failure is kept separately for getLastFailure().
 */
package app.net;

import java.io.IOException;

public final class ConnectionFailure extends RuntimeException {
    private final IOException firstFailure;
    private IOException lastFailure;

    public ConnectionFailure(IOException firstConnectException) {
        super(firstConnectException);
        this.firstFailure = firstConnectException;
        this.lastFailure = firstConnectException;
    }

    public final void addFailure(IOException e) {
        kotlin.ExceptionsKt.addSuppressed(this.firstFailure, e);
        this.lastFailure = e;
    }

    public final IOException getFirstFailure() {
        return this.firstFailure;
    }

    public final IOException getLastFailure() {
        return this.lastFailure;
    }
}
