/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Loads a remote creator by class name from the app's class loader and converts its binder. */
public final class im0 {
    private im0() {
    }

    public static Object b(Context context, String className, gm0 converter) throws hm0 {
        try {
            Object binder = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
            return converter.a(binder);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new hm0(e);
        }
    }
}
