/* Stand-in for the Google Mobile Ads SDK internals that app/ads builds on; no ad server is reached. */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** Converts a binder into the ad overlay it stands for. */
public final class xe0 {
    private xe0() {
    }

    public static IInterface z5(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }
}
