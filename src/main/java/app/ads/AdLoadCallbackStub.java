/*
 * Receiving side of IAdLoadCallback that turns incoming codes into AdLoadCallback calls, using the
 * same codes that AdLoadCallbackProxy sends.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sh;

public abstract class AdLoadCallbackStub extends rh implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    /**
     * Code 1 means loaded and code 2 carries an AdRequestParcel for the failure; other codes
     * return false and leave reply unwritten.
     */
    protected final boolean y5(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            AdRequestParcel error = (AdRequestParcel) sh.a(parcel, AdRequestParcel.CREATOR);
            sh.c(parcel);
            onAdFailedToLoad(error);
        } else {
            onAdLoaded();
        }
        reply.writeNoException();
        return true;
    }
}
