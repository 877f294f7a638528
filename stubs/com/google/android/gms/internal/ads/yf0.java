/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Reports exceptions to the log. */
public final class yf0 {
    private yf0() {
    }

    public static yf0 c(Context context) {
        return new yf0();
    }

    public void b(Throwable throwable, String where) {
        Log.w("Ads", where, throwable);
    }
}
