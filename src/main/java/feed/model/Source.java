/*
 * Describes a feed source as an Android Parcelable value: its display data, three flags, an
 * ordering position and its list of SourceEndpoint entries. equals, hashCode and toString cover
 * all nine fields, and the endpoint list is compared element by element in order. writeToParcel
 * emits the scalar fields, then an endpoint count, then each endpoint's own record. SourceCreator
 * rebuilds the list by reading that count and calling SourceEndpoint.CREATOR that many times.
 */
package feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Source implements Parcelable {
    public static final Parcelable.Creator<Source> CREATOR = new SourceCreator();

    /**
     * The list is stored as passed, without copying. Equality uses List.equals, so the same
     * endpoints in a different order make two sources unequal.
     */
    private final List<SourceEndpoint> endpoints;
    private final long id;
    private final String imageAsset;
    private final boolean isHidden;
    private final boolean isUserAdded;
    private final boolean isWebpage;
    /**
     * position is compared, hashed and parcelled as a plain int.
     */
    private final int position;
    private final String title;
    private final String url;

    public Source(long id, String title, String imageAsset, String url, boolean isWebpage, boolean isHidden, boolean isUserAdded, int position, List<SourceEndpoint> endpoints) {
        this.title = title;
        this.imageAsset = imageAsset;
        this.url = url;
        this.isWebpage = isWebpage;
        this.isHidden = isHidden;
        this.isUserAdded = isUserAdded;
        this.position = position;
        this.endpoints = endpoints;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true. Otherwise fields are checked in constructor order and
        // the first mismatch returns false.
        if (this == other) {
            return true;
        } else if (!(other instanceof Source)) {
            return false;
        } else {
            Source source = (Source) other;
            if (this.id != source.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, source.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imageAsset, source.imageAsset)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, source.url)) {
                return false;
            } else if (this.isWebpage != source.isWebpage) {
                return false;
            } else if (this.isHidden != source.isHidden) {
                return false;
            } else if (this.isUserAdded != source.isUserAdded) {
                return false;
            } else if (this.position != source.position) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endpoints, source.endpoints);
            }
        }
    }

    public final List<SourceEndpoint> getEndpoints() {
        return this.endpoints;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageAsset() {
        return this.imageAsset;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isHidden() {
        return this.isHidden;
    }

    public final boolean isUserAdded() {
        return this.isUserAdded;
    }

    public final boolean isWebpage() {
        return this.isWebpage;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold and field order as equals. For example, with id 5 the
        // seed is 5, then 5 * 31 + title hash. position enters raw, and the list adds
        // List.hashCode, which depends on endpoint order.
        return (((((((Long.hashCode(this.id) * 31 + this.title.hashCode()) * 31 + this.imageAsset.hashCode()) * 31 + this.url.hashCode()) * 31 + (this.isWebpage ? 1 : 0)) * 31 + (this.isHidden ? 1 : 0)) * 31 + (this.isUserAdded ? 1 : 0)) * 31 + this.position) * 31 + this.endpoints.hashCode();
    }

    @Override
    public String toString() {
        return "ISource(id=" + this.id + ", title=" + this.title + ", imageAsset=" + this.imageAsset + ", url=" + this.url + ", isWebpage=" + this.isWebpage + ", isHidden=" + this.isHidden + ", isUserAdded=" + this.isUserAdded + ", position=" + this.position + ", endpoints=" + this.endpoints + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.title);
        out.writeString(this.imageAsset);
        out.writeString(this.url);
        // Each flag is written as int 1 or 0 and read back as true for any non-zero value.
        out.writeInt((int) (this.isWebpage ? 1 : 0));
        out.writeInt((int) (this.isHidden ? 1 : 0));
        out.writeInt((int) (this.isUserAdded ? 1 : 0));
        out.writeInt(this.position);
        List<SourceEndpoint> endpointList = this.endpoints;
        // The count comes before the records so the reader knows how many endpoints to consume.
        // With two endpoints the parcel holds 2, followed by two SourceEndpoint records back to
        // back.
        out.writeInt(endpointList.size());
        Iterator iterator = endpointList.iterator();
        while (iterator.hasNext()) {
            ((SourceEndpoint) iterator.next()).writeToParcel(out, flags);
        }
    }

    public static final class SourceCreator implements Parcelable.Creator<Source> {
        @Override
        public final Source createFromParcel(Parcel parcel) {
            long id = parcel.readLong();
            String title = parcel.readString();
            String imageAsset = parcel.readString();
            String url = parcel.readString();
            // index counts the endpoint records read so far in the loop below.
            int index = 0;
            boolean isWebpage;
            if (parcel.readInt() != 0) {
                isWebpage = true;
            } else {
                isWebpage = false;
            }

            boolean isHidden;
            if (parcel.readInt() != 0) {
                isHidden = true;
            } else {
                isHidden = false;
            }

            boolean isUserAdded;
            if (parcel.readInt() != 0) {
                isUserAdded = true;
            } else {
                isUserAdded = false;
            }

            int position = parcel.readInt();
            int endpointCount = parcel.readInt();
            // The list is presized from the count. A zero count gives an empty list, and a
            // negative one makes the ArrayList constructor throw IllegalArgumentException.
            ArrayList endpoints = new ArrayList(endpointCount);

            // Reads exactly endpointCount inline records, each starting where the previous one
            // stopped. Whatever follows belongs to the caller, for example the separate endpoint
            // record that Article and ArticleRequest write next.
            while (index != endpointCount) {
                endpoints.add(SourceEndpoint.CREATOR.createFromParcel(parcel));
                ++index;
            }

            return new Source(id, title, imageAsset, url, isWebpage, isHidden, isUserAdded, position, endpoints);
        }

        @Override
        public final Source[] newArray(int size) {
            return new Source[size];
        }
    }
}
