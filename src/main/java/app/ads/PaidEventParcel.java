/*
 * Carries a paid ad event across a binder: the precision as an int, the currency code as a string,
 * and the value in micros as a long. writeToParcel writes them in that order and the CREATOR reads
 * them in the same order. Any new field must go into both methods at the same position.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paid event sent across binder: precision, currency code and value in micros.
 */
public final class PaidEventParcel implements Parcelable {
    public static final Parcelable.Creator<PaidEventParcel> CREATOR = new Parcelable.Creator<PaidEventParcel>() {
        @Override
        public PaidEventParcel createFromParcel(Parcel parcel) {
            return new PaidEventParcel(parcel.readInt(), parcel.readString(), parcel.readLong());
        }

        @Override
        public PaidEventParcel[] newArray(int size) {
            return new PaidEventParcel[size];
        }
    };

    private final int precision;
    private final String currencyCode;
    /**
     * Stored in millionths of the currency unit. For example, 1.25 in the given currency is stored
     * as 1250000.
     */
    private final long valueMicros;

    public PaidEventParcel(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecision() {
        return precision;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(precision);
        out.writeString(currencyCode);
        out.writeLong(valueMicros);
    }
}
