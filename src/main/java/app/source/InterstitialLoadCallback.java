/*
 * Receives the result of the interstitial load started in SourceFragment.onResume and writes it
 * into SourceFragment's static ad state. Both outcomes clear the pending flag, so a later resume
 * may request again.
 */
package app.source;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    InterstitialLoadCallback() {
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        SourceFragment.setInterstitialAd(null);
        SourceFragment.setInterstitialPending(false);
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The stored ad is shown on the next source click.
        SourceFragment.setInterstitialAd(interstitialAd);
        SourceFragment.setInterstitialPending(false);
    }
}
