/*
 * Client side of IResponseInfo: each getter makes a numbered call over the wrapped IBinder, reads
 * one value from the reply, recycles the reply and returns that value.
 */
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.qh;
import com.google.android.gms.internal.ads.sh;

import java.util.ArrayList;
import java.util.List;

public final class ResponseInfoProxy extends qh implements ResponseInfo {
    ResponseInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    public final Bundle getResponseExtras() {
        // Code 5; the Bundle is read before recycle, because a recycled Parcel must not be read
        // again.
        Parcel reply = C0(5, H());
        Bundle bundle = (Bundle) sh.a(reply, Bundle.CREATOR);
        reply.recycle();
        return bundle;
    }

    public final AdapterResponseInfo getLoadedAdapterResponseInfo() {
        Parcel reply = C0(4, H());
        AdapterResponseInfo adapterResponseInfo = (AdapterResponseInfo) sh.a(reply, AdapterResponseInfo.CREATOR);
        reply.recycle();
        return adapterResponseInfo;
    }

    public final String getAdapterClassName() {
        // Codes 2 here and 1 below return plain strings read directly from the reply, and either
        // may be null.
        Parcel reply = C0(2, H());
        String adapterClassName = reply.readString();
        reply.recycle();
        return adapterClassName;
    }

    public final String getResponseId() {
        Parcel reply = C0(1, H());
        String responseId = reply.readString();
        reply.recycle();
        return responseId;
    }

    public final List getAdapterResponses() {
        Parcel reply = C0(3, H());
        // Code 3 builds a new ArrayList of AdapterResponseInfo through the typed-array reader
        // before the reply is recycled.
        ArrayList adapterResponses = reply.createTypedArrayList(AdapterResponseInfo.CREATOR);
        reply.recycle();
        return adapterResponses;
    }
}
