/*
 * Rebuilds SdkVersionInfo from a SafeParcelable parcel, where each field is preceded by a header
 * that carries its id and size. The loop reads headers until the object's end offset and keeps the
 * values for the known ids. Fields that are absent keep 0, 0 and null.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the fields SdkVersionInfo writes: 1 SDK version, 2 APK version, 3 version name; others are
 * skipped.
 */
public final class SdkVersionInfoCreator implements Parcelable.Creator<SdkVersionInfo> {
    @Override
    public SdkVersionInfo createFromParcel(Parcel parcel) {
        // Checks the object header and returns the offset where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int sdkVersion = 0;
        int apkVersion = 0;
        String versionName = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    sdkVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    apkVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    versionName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skips the field by its recorded size, so unknown ids do not stop reading of
                    // the fields that follow.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SdkVersionInfo(sdkVersion, apkVersion, versionName);
    }

    @Override
    public SdkVersionInfo[] newArray(int size) {
        return new SdkVersionInfo[size];
    }
}
