/*
 * Callback contract for full-screen ad content events, carried over binder by the matching proxy
 * and stub classes.
 */
package app.ads;

import android.os.IInterface;

public interface FullScreenContentCallback extends IInterface {
    void onAdClicked();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdRequestParcel adRequestParcel);

    void onAdImpression();

    void onAdShowedFullScreenContent();
}
