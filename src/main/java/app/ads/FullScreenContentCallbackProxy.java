/*
 * Client side of IFullScreenContentCallback: each callback sends a numbered call over the wrapped
 * IBinder, and codes 1 to 5 match FullScreenContentCallbackStub's dispatch. Only the failure call,
 * code 1, carries data, which is the AdRequestParcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;

public final class FullScreenContentCallbackProxy extends qh implements FullScreenContentCallback {
    FullScreenContentCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    /**
     * Code order differs from method order here: clicked is 5, not 1.
     */
    public final void onAdClicked() {
        K0(5, H());
    }

    public final void onAdShowedFullScreenContent() {
        K0(3, H());
    }

    public final void onAdImpression() {
        K0(4, H());
    }

    public final void onAdDismissedFullScreenContent() {
        K0(2, H());
    }

    public final void onAdFailedToShowFullScreenContent(AdRequestParcel adRequestParcel) {
        Parcel data = H();
        sh.e(data, adRequestParcel);
        K0(1, data);
    }
}
