/*
 * Pairs a Source with one SourceEndpoint as a Parcelable request value that is compared and hashed
 * on both. writeToParcel appends the Source record and then the endpoint record.
 * ArticleRequestCreator reads them back in that order through each type's CREATOR.
 */
package feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleRequest implements Parcelable {
    public static final Parcelable.Creator<ArticleRequest> CREATOR = new ArticleRequestCreator();

    private final Source source;
    private final SourceEndpoint sourceEndpoint;

    public ArticleRequest(Source source, SourceEndpoint sourceEndpoint) {
        this.source = source;
        this.sourceEndpoint = sourceEndpoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references return true at once. Otherwise both fields must match under
        // Intrinsics.areEqual.
        if (this != other) {
            ArticleRequest request;
            if (other instanceof ArticleRequest == false) {
                return false;
            }

            request = (ArticleRequest) other;
            if (!Intrinsics.areEqual(source, request.source)) {
                return false;
            }

            if (!Intrinsics.areEqual(sourceEndpoint, request.sourceEndpoint)) {
                return false;
            }
        }

        return true;
    }

    public final SourceEndpoint getSourceEndpoint() {
        return sourceEndpoint;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: the source hash times 31 plus the endpoint hash,
        // covering the same two fields equals compares.
        return source.hashCode() * 31 + sourceEndpoint.hashCode();
    }

    @Override
    public String toString() {
        return "IArticleRequest(iSource=" + source + ", iSourceEndpoint=" + sourceEndpoint + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        source.writeToParcel(dest, flags);
        sourceEndpoint.writeToParcel(dest, flags);
    }

    public static final class ArticleRequestCreator implements Parcelable.Creator<ArticleRequest> {
        @Override
        public final ArticleRequest createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so the Source record is read before the endpoint,
            // mirroring writeToParcel.
            return new ArticleRequest(Source.CREATOR.createFromParcel(parcel), SourceEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final ArticleRequest[] newArray(int size) {
            return new ArticleRequest[size];
        }
    }
}
