/*
 * Describes one endpoint of a feed source as an Android Parcelable value: id, title, url, hidden
 * and user-added flags, a position and a sourceId. All seven fields take part in equals, hashCode
 * and toString. writeToParcel emits them in constructor order, and SourceEndpointCreator reads
 * them back in the same order. That lets Source, Article and ArticleRequest embed these records
 * inline one after another.
 */
package feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SourceEndpoint implements Parcelable {
    public static final Parcelable.Creator<SourceEndpoint> CREATOR = new SourceEndpointCreator();

    private final long id;
    private final boolean isHidden;
    private final boolean isUserAdded;
    private final int position;
    /**
     * sourceId is stored as given, and nothing here checks it against the id of any Source that
     * lists this endpoint.
     */
    private final long sourceId;
    private final String title;
    private final String url;

    public SourceEndpoint(long id, String title, String url, boolean isHidden, boolean isUserAdded, int position, long sourceId) {
        this.title = title;
        this.url = url;
        this.isHidden = isHidden;
        this.isUserAdded = isUserAdded;
        this.position = position;
        this.sourceId = sourceId;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise fields are compared in constructor order, with
        // strings going through Intrinsics.areEqual, and the first mismatch returns false.
        if (this != other) {
            SourceEndpoint endpoint;
            if (other instanceof SourceEndpoint == false) {
                return false;
            }

            endpoint = (SourceEndpoint) other;
            if (id != endpoint.id) {
                return false;
            }

            if (!Intrinsics.areEqual(title, endpoint.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(url, endpoint.url)) {
                return false;
            }

            if (isHidden != endpoint.isHidden) {
                return false;
            }

            if (isUserAdded != endpoint.isUserAdded) {
                return false;
            }

            if (position != endpoint.position) {
                return false;
            }

            if (sourceId != endpoint.sourceId) {
                return false;
            }
        }

        return true;
    }

    public final long getId() {
        return id;
    }

    public final long getSourceId() {
        return sourceId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields with the factor 31 in the same order as equals. Flags count as 1
        // or 0 and position enters raw. Both longs go through Long.hashCode, which XORs their high
        // and low 32 bits.
        return (((((Long.hashCode(id) * 31 + title.hashCode()) * 31 + url.hashCode()) * 31 + (isHidden ? 1 : 0)) * 31 + (isUserAdded ? 1 : 0)) * 31 + position) * 31 + Long.hashCode(sourceId);
    }

    public final boolean isUserAdded() {
        return isUserAdded;
    }

    @Override
    public String toString() {
        return "ISourceEndpoint(id=" + id + ", title=" + title + ", url=" + url + ", isHidden=" + isHidden + ", isUserAdded=" + isUserAdded + ", position=" + position + ", sourceId=" + sourceId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(title);
        out.writeString(url);
        // Flags are written as int 1 or 0, and the creator treats any non-zero int as true.
        out.writeInt((int) (isHidden ? 1 : 0));
        out.writeInt((int) (isUserAdded ? 1 : 0));
        out.writeInt(position);
        out.writeLong(sourceId);
    }

    public static final class SourceEndpointCreator implements Parcelable.Creator<SourceEndpoint> {
        @Override
        public final SourceEndpoint createFromParcel(Parcel parcel) {
            long id = parcel.readLong();
            String title = parcel.readString();
            String url = parcel.readString();
            // flagSet never changes, so a non-zero user-added int yields true, just as the hidden
            // flag does above.
            boolean flagSet = true;
            boolean isHidden;
            if (parcel.readInt() != 0) {
                isHidden = true;
            } else {
                isHidden = false;
            }

            boolean isUserAdded;
            if (parcel.readInt() != 0) {
                isUserAdded = flagSet;
            } else {
                isUserAdded = false;
            }

            int position = parcel.readInt();
            // sourceId is the last value of the record. After reading it the parcel sits at the
            // next embedded record, such as the following endpoint in a Source list.
            long sourceId = parcel.readLong();
            return new SourceEndpoint(id, title, url, isHidden, isUserAdded, position, sourceId);
        }

        @Override
        public final SourceEndpoint[] newArray(int size) {
            return new SourceEndpoint[size];
        }
    }
}
