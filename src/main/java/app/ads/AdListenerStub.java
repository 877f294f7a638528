/*
 * Receives ad lifecycle transactions under the IAdListener descriptor and routes each transaction
 * code to the matching AdListener method, which subclasses implement.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sh;

public abstract class AdListenerStub extends rh implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    /**
     * Codes 1 to 8 each call one callback, then write a no-exception reply and return true; any
     * other code returns false without touching reply.
     */
    protected final boolean y5(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onAdClicked();
                break;
            case 2: {
                // Code 2 carries one int error code, read from the parcel before the callback
                // runs.
                int errorCode = parcel.readInt();
                sh.c(parcel);
                onAdFailedToLoad(errorCode);
                break;
            }
            case 3:
                onAdLoaded();
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdImpression();
                break;
            case 7:
                onAdLeftApplication();
                break;
            case 8: {
                // Code 8 carries an AdRequestParcel built through its CREATOR instead of a bare
                // int.
                AdRequestParcel error = (AdRequestParcel) sh.a(parcel, AdRequestParcel.CREATOR);
                sh.c(parcel);
                onAdFailedToLoadWithError(error);
                break;
            }
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
