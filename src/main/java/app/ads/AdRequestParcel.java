/*
 * Carries an ad error's code, message and domain across a binder as a platform Parcelable.
 * writeToParcel writes an int code, then the message, then the domain. The CREATOR reads them back
 * in that same order. Changing the order on one side only would shift every later field.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad error sent across binder: code, message and domain.
 */
public final class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            // The argument order matches writeToParcel. Either string comes back null if it was
            // written as null.
            return new AdRequestParcel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    private final int code;
    private final String message;
    private final String domain;

    public AdRequestParcel(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
