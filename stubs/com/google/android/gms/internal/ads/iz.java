/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The config flags; m8 chooses the remote ad overlay creator. */
public final class iz {
    public static final az m8 = new az(false);

    private iz() {
    }

    /** Flags need no setup here: each reads as its default. */
    public static void c(Context context) {
    }
}
