/*
 * Receiving side of IFullScreenContentCallback that maps incoming codes onto
 * FullScreenContentCallback methods for subclasses to implement.
 */
package app.ads;

import android.os.Parcel;

import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sh;

public abstract class FullScreenContentCallbackStub extends rh implements FullScreenContentCallback {
    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    /**
     * The nested checks amount to a switch: 1 is failed-to-show with an AdRequestParcel, 2
     * dismissed, 3 showed, 4 impression and 5 clicked; any other code returns false before reply
     * is written.
     */
    protected final boolean y5(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        onAdClicked();
                    } else {
                        onAdImpression();
                    }
                } else {
                    onAdShowedFullScreenContent();
                }
            } else {
                onAdDismissedFullScreenContent();
            }
        } else {
            AdRequestParcel error = (AdRequestParcel) sh.a(parcel, AdRequestParcel.CREATOR);
            sh.c(parcel);
            onAdFailedToShowFullScreenContent(error);
        }
        // Reached only for a handled code, so the reply is marked successful exactly when true is
        // returned.
        reply.writeNoException();
        return true;
    }
}
