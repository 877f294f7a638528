package app.ads;

import android.os.IInterface;

/**
 * Ad load result callbacks, sent across binder.
 */
public interface AdLoadCallback extends IInterface {
    void onAdLoaded();

    /**
     * The parcel carries the error's code, message and domain, not the request.
     */
    void onAdFailedToLoad(AdRequestParcel adRequestParcel);
}
