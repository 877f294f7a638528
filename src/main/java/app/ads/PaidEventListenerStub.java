/*
 * Receiving side of IOnPaidEventListener, plus a factory that adapts any IBinder to
 * PaidEventListener.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sh;

public abstract class PaidEventListenerStub extends rh implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder. When the binder is local and implements PaidEventListener,
     * it returns that local object itself; otherwise it returns a new PaidEventListenerProxy.
     */
    public static PaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (localInterface instanceof PaidEventListener) {
            return (PaidEventListener) localInterface;
        }
        return new PaidEventListenerProxy(iBinder);
    }

    /**
     * Only code 1 is handled: it reads a PaidEventParcel and passes it to onPaidEvent; other codes
     * return false.
     */
    protected final boolean y5(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        PaidEventParcel paidEvent = (PaidEventParcel) sh.a(parcel, PaidEventParcel.CREATOR);
        sh.c(parcel);
        onPaidEvent(paidEvent);
        reply.writeNoException();
        return true;
    }
}
