/*
 * Parcelable holder of two version ints and a version name, written in safe-parcel form.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SdkVersionInfo extends AbstractSafeParcelable {
    /**
     * CREATOR reads the parcel back and must agree with writeToParcel on the field ids.
     */
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new SdkVersionInfoCreator();
    private final int apkVersion;
    private final int sdkVersion;
    private final String versionName;

    /**
     * The defaults pass the same number for both sdkVersion and apkVersion, along with a fixed
     * version name.
     */
    public SdkVersionInfo() {
        this(222508000, 222508000, "21.2.0");
    }

    /**
     * The argument order is sdkVersion, then apkVersion; both are ints, so a swap would not be
     * caught by the compiler. Only apkVersion has a getter.
     */
    public SdkVersionInfo(int sdkVersion, int apkVersion, String versionName) {
        this.sdkVersion = sdkVersion;
        this.apkVersion = apkVersion;
        this.versionName = versionName;
    }

    public final int getApkVersion() {
        return this.apkVersion;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 and their order form the wire format; the header marks the length that
        // finishObjectHeader closes.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.sdkVersion);
        SafeParcelWriter.writeInt(parcel, 2, this.apkVersion);
        // Passing false lets a null versionName be skipped entirely instead of being written as a
        // null entry.
        SafeParcelWriter.writeString(parcel, 3, this.versionName, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
