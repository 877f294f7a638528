/*
 * Holds one feed item together with its Source and SourceEndpoint as an Android Parcelable value.
 * All thirteen fields take part in equals, hashCode and toString, and only the read and favorite
 * flags can change after construction. writeToParcel flattens the scalar fields and then hands off
 * to Source and SourceEndpoint. ArticleCreator reads everything back in exactly that sequence, so
 * the two must be edited together.
 */
package feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Article implements Parcelable {
    public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();

    private final String contentEncoded;
    private final long createdAt;
    private final String description;
    private final long id;
    private final String image;
    /**
     * isFavorite and isRead change through setFavorite and setRead, and equals and hashCode read
     * both, so toggling either flag changes the article's hash and equality.
     */
    private boolean isFavorite;
    private boolean isRead;
    private final String link;
    /**
     * pubDate keeps the text form and pubDateTimestamp a number. Equality compares both, so two
     * articles with the same timestamp but differently written dates are unequal.
     */
    private final String pubDate;
    private final long pubDateTimestamp;
    private final Source source;
    private final SourceEndpoint sourceEndpoint;
    private final String title;

    public Article(long id, String title, String pubDate, long pubDateTimestamp, String description, String contentEncoded, String link, String image, boolean isRead, boolean isFavorite, long createdAt, Source source, SourceEndpoint sourceEndpoint) {
        this.title = title;
        this.pubDate = pubDate;
        this.pubDateTimestamp = pubDateTimestamp;
        this.description = description;
        this.contentEncoded = contentEncoded;
        this.id = id;
        this.link = link;
        this.image = image;
        this.isRead = isRead;
        this.isFavorite = isFavorite;
        this.createdAt = createdAt;
        this.source = source;
        this.sourceEndpoint = sourceEndpoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references skip straight to true. Otherwise fields are checked in constructor
        // order and the first mismatch returns false. Strings and nested objects go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != other) {
            Article article;
            if (other instanceof Article == false) {
                return false;
            }

            article = (Article) other;
            if (id != article.id) {
                return false;
            }

            if (!Intrinsics.areEqual(title, article.title)) {
                return false;
            }

            if (!Intrinsics.areEqual(pubDate, article.pubDate)) {
                return false;
            }

            if (pubDateTimestamp != article.pubDateTimestamp) {
                return false;
            }

            if (!Intrinsics.areEqual(description, article.description)) {
                return false;
            }

            if (!Intrinsics.areEqual(contentEncoded, article.contentEncoded)) {
                return false;
            }

            if (!Intrinsics.areEqual(link, article.link)) {
                return false;
            }

            if (!Intrinsics.areEqual(image, article.image)) {
                return false;
            }

            if (isRead != article.isRead) {
                return false;
            }

            if (isFavorite != article.isFavorite) {
                return false;
            }

            if (createdAt != article.createdAt) {
                return false;
            }

            if (!Intrinsics.areEqual(source, article.source)) {
                return false;
            }

            if (!Intrinsics.areEqual(sourceEndpoint, article.sourceEndpoint)) {
                return false;
            }
        }

        return true;
    }

    public final String getContentEncoded() {
        return contentEncoded;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getDescription() {
        return description;
    }

    public final long getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }

    public final String getPubDate() {
        return pubDate;
    }

    public final long getPubDateTimestamp() {
        return pubDateTimestamp;
    }

    public final Source getSource() {
        return source;
    }

    public final SourceEndpoint getSourceEndpoint() {
        return sourceEndpoint;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals with the factor 31, and booleans count as 1 or
        // 0. For id 1 the seed is Long.hashCode(1) = 1, then 1 * 31 + title.hashCode(), and so on
        // through sourceEndpoint.
        return (((((((((((Long.hashCode(id) * 31 + title.hashCode()) * 31 + pubDate.hashCode()) * 31 + Long.hashCode(pubDateTimestamp)) * 31 + description.hashCode()) * 31 + contentEncoded.hashCode()) * 31 + link.hashCode()) * 31 + image.hashCode()) * 31 + (isRead ? 1 : 0)) * 31 + (isFavorite ? 1 : 0)) * 31 + Long.hashCode(createdAt)) * 31 + source.hashCode()) * 31 + sourceEndpoint.hashCode();
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final boolean isRead() {
        return isRead;
    }

    public final void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public final void setRead(boolean read) {
        isRead = read;
    }

    @Override
    public String toString() {
        return "IArticle(id=" + id + ", title=" + title + ", pubDate=" + pubDate + ", pubDateTimestamp=" + pubDateTimestamp + ", description=" + description + ", contentEncoded=" + contentEncoded + ", link=" + link + ", image=" + image + ", isRead=" + isRead + ", isFavorite=" + isFavorite + ", createdAt=" + createdAt + ", source=" + source + ", sourceEndpoint=" + sourceEndpoint + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(title);
        out.writeString(pubDate);
        out.writeLong(pubDateTimestamp);
        out.writeString(description);
        out.writeString(contentEncoded);
        out.writeString(link);
        out.writeString(image);
        // Booleans are written as int 1 or 0, and the creator maps any non-zero int back to true.
        out.writeInt((int) (isRead ? 1 : 0));
        out.writeInt((int) (isFavorite ? 1 : 0));
        out.writeLong(createdAt);
        // Source and endpoint are written inline with no null marker, so their records follow
        // createdAt directly in the parcel.
        source.writeToParcel(out, flags);
        sourceEndpoint.writeToParcel(out, flags);
    }

    public static final class ArticleCreator implements Parcelable.Creator<Article> {
        @Override
        public final Article createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // same order writeToParcel wrote it. Reordering either the constructor arguments or
            // the writes breaks the round trip.
            return new Article(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readLong(), Source.CREATOR.createFromParcel(parcel), SourceEndpoint.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final Article[] newArray(int size) {
            return new Article[size];
        }
    }
}
