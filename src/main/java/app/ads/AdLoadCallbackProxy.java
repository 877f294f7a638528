/*
 * Client side of the IAdLoadCallback descriptor: each callback is sent over the wrapped IBinder as
 * a numbered call, 1 for a load and 2 for a failure carrying the AdRequestParcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;

public final class AdLoadCallbackProxy extends qh implements AdLoadCallback {
    AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    public final void onAdLoaded() {
        K0(1, H());
    }

    public final void onAdFailedToLoad(AdRequestParcel adRequestParcel) {
        Parcel data = H();
        sh.e(data, adRequestParcel);
        K0(2, data);
    }
}
