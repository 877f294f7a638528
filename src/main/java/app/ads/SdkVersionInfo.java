package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import m5.c_2;

public final class SdkVersionInfo extends m5.a_2 {
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new SdkVersionInfoCreator();
    private final int apkVersion;
    private final int sdkVersion;
    private final String versionName;

    public SdkVersionInfo() {
        // Defaults are the built-in SDK and APK version codes with their version name.
        this(222508000, 222508000, "21.2.0");
    }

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
        // b closes.
        int header = c_2.a(parcel);
        c_2.k(parcel, 1, this.sdkVersion);
        c_2.k(parcel, 2, this.apkVersion);
        c_2.q(parcel, 3, this.versionName, false);
        c_2.b(parcel, header);
    }
}
