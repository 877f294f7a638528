/*
 * Models one feed article as a mutable value object whose nested Factory builds instances from raw
 * feed fields plus a SourceEndpoint. Factory.create derives the id from the endpoint title, link
 * and article title, turns the date string into a timestamp and the HTML description into trimmed
 * plain text through TextFormatter, and stamps the creation time. After construction only the
 * read, favorite and creation-time fields can change. equals and hashCode cover all twelve fields,
 * so two entities with the same id but different read state are not equal.
 */
package app.entity;

import android.text.SpannableString;
import android.text.Spanned;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import feed.model.SourceEndpoint;

import app.util.TextFormatter;

public final class ArticleEntity {

    /**
     * Key from Factory.computeKey when built by Factory.create; in that case it lies within int
     * range, because the hash arithmetic is done in int before widening to long.
     */
    private long articleId;

    private String title;

    /**
     * Date text kept exactly as the feed supplied it; pubDateTimestamp holds the parsed form.
     */
    private String pubDate;

    private long pubDateTimestamp;

    /**
     * Plain text after Factory.create strips markup and spans, while contentEncoded keeps its
     * markup.
     */
    private String description;

    /**
     * Feed's encoded content, or the trimmed raw description when the feed gave none.
     */
    private String contentEncoded;

    private String link;

    private String image;

    private boolean isRead;

    private boolean isFavorite;

    /**
     * Milliseconds since the epoch at the moment Factory.create ran; setCreatedAt can overwrite
     * it.
     */
    private long createdAt;

    private long sourceEndpointId;

    public ArticleEntity(
        long articleId,
        String title,
        String pubDate,
        long pubDateTimestamp,
        String description,
        String contentEncoded,
        String link,
        String image,
        boolean isRead,
        boolean isFavorite,
        long createdAt,
        long sourceEndpointId
    ) {
        this.articleId = articleId;
        this.title = title;
        this.pubDate = pubDate;
        this.pubDateTimestamp = pubDateTimestamp;
        this.description = description;
        this.contentEncoded = contentEncoded;
        this.link = link;
        this.image = image;
        this.isRead = isRead;
        this.isFavorite = isFavorite;
        this.createdAt = createdAt;
        this.sourceEndpointId = sourceEndpointId;
    }

    /**
     * Shared builder instance; the marker argument is unused, so null is passed.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {

        private Factory() {}

        /**
         * Public constructor whose marker parameter is ignored; it only delegates to the private
         * one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Derives the article id from the endpoint title, the link and the article title.
        private final long computeKey(SourceEndpoint sourceEndpoint, String title, String link) {
            // All arithmetic is int and may wrap before the result widens to long; for example,
            // hashes 1, 2 and 3 for endpoint title, link and title give (1*31+2)*31+3 = 1026.
            // Articles that agree on all three inputs get the same id, while pubDate, description
            // and image do not affect it.
            return (sourceEndpoint.getTitle().hashCode() * 31 + link.hashCode()) * 31 + title.hashCode();
        }

        public final ArticleEntity create(
            SourceEndpoint sourceEndpoint,
            String title,
            String pubDate,
            String description,
            String contentEncoded,
            String link,
            String image
        ) {
            long articleId = computeKey(sourceEndpoint, title, link);
            TextFormatter formatter = TextFormatter.INSTANCE;
            long pubDateTimestamp = formatter.parseTimestamp(pubDate);
            // The description is trimmed before HTML parsing, and the text is trimmed again after
            // spans are stripped, so leading or trailing whitespace in the converted text is
            // dropped.
            Spanned spanned = formatter.fromHtml(StringsKt.trim(description).toString());
            String plainDescription = StringsKt.trim(
                    formatter.stripSpans(new SpannableString(spanned)).toString()).toString();
            // An empty contentEncoded falls back to the trimmed description with its HTML intact,
            // not the plain text computed above; a contentEncoded of only spaces is kept, since
            // length rather than trimmed content is tested.
            String content = contentEncoded.length() == 0
                    ? StringsKt.trim(description).toString()
                    : contentEncoded;
            // Every new article starts unread and not favorite.
            return new ArticleEntity(
                articleId,
                StringsKt.trim(title).toString(),
                pubDate,
                pubDateTimestamp,
                plainDescription,
                content,
                link,
                image,
                false,
                false,
                System.currentTimeMillis(),
                sourceEndpoint.getId()
            );
        }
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
        return articleId;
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

    public final long getSourceEndpointId() {
        return sourceEndpointId;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final boolean isRead() {
        return isRead;
    }

    /**
     * createdAt, isRead and isFavorite feed equals and hashCode, so changing them through these
     * setters alters both; avoid this while the instance is a key in a hash-based collection.
     */
    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleEntity)) {
            return false;
        }
        ArticleEntity other = (ArticleEntity) o;
        if (articleId != other.articleId) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(pubDate, other.pubDate)) {
            return false;
        }
        if (pubDateTimestamp != other.pubDateTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentEncoded, other.contentEncoded)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (isRead != other.isRead) {
            return false;
        }
        if (isFavorite != other.isFavorite) {
            return false;
        }
        if (createdAt != other.createdAt) {
            return false;
        }
        return sourceEndpointId == other.sourceEndpointId;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals in the same order. Each string field is dereferenced
        // directly, so a null one throws NullPointerException here even though equals would accept
        // it.
        int result = Long.hashCode(articleId);
        result = result * 31 + title.hashCode();
        result = result * 31 + pubDate.hashCode();
        result = result * 31 + Long.hashCode(pubDateTimestamp);
        result = result * 31 + description.hashCode();
        result = result * 31 + contentEncoded.hashCode();
        result = result * 31 + link.hashCode();
        result = result * 31 + image.hashCode();
        result = result * 31 + (isRead ? 1 : 0);
        result = result * 31 + (isFavorite ? 1 : 0);
        result = result * 31 + Long.hashCode(createdAt);
        result = result * 31 + Long.hashCode(sourceEndpointId);
        return result;
    }

    @Override
    public String toString() {
        return "ArticleEntity(id=" + articleId + ", title=" + title + ", pubDate=" + pubDate
                + ", pubDateTimestamp=" + pubDateTimestamp + ", description=" + description
                + ", contentEncoded=" + contentEncoded + ", link=" + link + ", image=" + image
                + ", isRead=" + isRead + ", isFavorite=" + isFavorite + ", createdAt=" + createdAt
                + ", sourceEndpointId=" + sourceEndpointId + ")";
    }
}
