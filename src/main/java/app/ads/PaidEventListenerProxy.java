/*
 * Implements PaidEventListener over a binder. The constructor pairs the binder with the listener's
 * interface descriptor. onPaidEvent places the given event into a parcel and sends it under code
 * 1.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;

/**
 * Code 1 carries the paid event, as PaidEventListenerStub reads it.
 */
public final class PaidEventListenerProxy extends qh implements PaidEventListener {
    /**
     * The constructor is package-private, so only code in app.ads creates this proxy.
     */
    PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public final void onPaidEvent(PaidEventParcel paidEventParcel) {
        Parcel data = H();
        sh.e(data, paidEventParcel);
        K0(1, data);
    }
}
