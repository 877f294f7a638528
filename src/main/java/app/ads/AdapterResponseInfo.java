/*
 * Holds one mediation adapter's class name and latency in milliseconds, fixed at construction. It
 * moves them across a binder as a Parcelable. writeToParcel writes the string and then the long,
 * and the CREATOR reads them back in that order, so the two must change together.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One mediation adapter's response: its class name and latency.
 */
public final class AdapterResponseInfo implements Parcelable {
    public static final Parcelable.Creator<AdapterResponseInfo> CREATOR = new Parcelable.Creator<AdapterResponseInfo>() {
        @Override
        public AdapterResponseInfo createFromParcel(Parcel parcel) {
            // The class name is read before the latency, matching the write order. A null name
            // survives the round trip.
            return new AdapterResponseInfo(parcel.readString(), parcel.readLong());
        }

        @Override
        public AdapterResponseInfo[] newArray(int size) {
            return new AdapterResponseInfo[size];
        }
    };

    private final String adapterClassName;
    private final long latencyMillis;

    public AdapterResponseInfo(String adapterClassName, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(adapterClassName);
        out.writeLong(latencyMillis);
    }
}
