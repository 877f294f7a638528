/* Stand-in for the Google Mobile Ads SDK: no ad server is reached. */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** An anchored banner for the given width: 50 dp high, like the SDK's smallest banner. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Width is ignored, unlike the SDK.
        return new AdSize(50);
    }

    public int getHeight() {
        return height;
    }
}
