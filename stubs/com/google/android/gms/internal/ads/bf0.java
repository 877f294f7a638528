/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;

/** Converts a binder into the remote ad overlay creator. */
public final class bf0 {
    private bf0() {
    }

    public static cf0 z5(Object binder) {
        if (binder == null) {
            return null;
        }
        return (cf0) ((IBinder) binder).queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }
}
