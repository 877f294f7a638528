/*
 * Callback contract for ad lifecycle events; AdListenerStub maps incoming transaction codes onto
 * these methods.
 */
package app.ads;

import android.os.IInterface;

public interface AdListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoadWithError(AdRequestParcel request);

    void onAdImpression();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();
}
