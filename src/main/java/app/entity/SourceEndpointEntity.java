/*
 * Holds one endpoint record: an id, title, url, hidden and user-added flags, a position and a
 * sourceId. Only title, url and position have setters; the id, both flags and sourceId stay as
 * constructed. equals, hashCode and toString all use the seven fields, so renaming, changing the
 * url or reordering through the setters changes equality and the hash.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SourceEndpointEntity {

    private long id;

    private String title;

    private String url;

    private boolean isHidden;

    private boolean isUserAdded;

    /**
     * Order value supplied by callers; nothing here checks its range or uniqueness.
     */
    private int position;

    private long sourceId;

    public SourceEndpointEntity(
            long id,
            String title,
            String url,
            boolean isHidden,
            boolean isUserAdded,
            int position,
            long sourceId
    ) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.isHidden = isHidden;
        this.isUserAdded = isUserAdded;
        this.position = position;
        this.sourceId = sourceId;
    }

    public final long getId() {
        return id;
    }

    public final boolean isHidden() {
        return isHidden;
    }

    public final boolean isUserAdded() {
        return isUserAdded;
    }

    public final int getPosition() {
        return position;
    }

    public final long getSourceId() {
        return sourceId;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * setTitle, setUrl and setPosition change fields that hashCode reads, so an instance held in a
     * hash set or used as a map key must be removed before the change and re-added after it.
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceEndpointEntity)) {
            return false;
        }
        SourceEndpointEntity other = (SourceEndpointEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (isHidden != other.isHidden) {
            return false;
        }
        if (isUserAdded != other.isUserAdded) {
            return false;
        }
        if (position != other.position) {
            return false;
        }
        return sourceId == other.sourceId;
    }

    @Override
    public int hashCode() {
        // Every string is dereferenced directly, so a null title or url throws
        // NullPointerException, while equals handles nulls through Intrinsics.areEqual. position
        // enters as its plain int value; for example, position 2 adds 2 at that step before the
        // next multiply by 31.
        int result = Long.hashCode(id);
        result = result * 31 + title.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + (isHidden ? 1 : 0);
        result = result * 31 + (isUserAdded ? 1 : 0);
        result = result * 31 + position;
        result = result * 31 + Long.hashCode(sourceId);
        return result;
    }

    @Override
    public String toString() {
        return "SourceEndpointEntity(id=" + id + ", title=" + title + ", url=" + url + ", isHidden=" + isHidden
                + ", isUserAdded=" + isUserAdded + ", position=" + position + ", sourceId=" + sourceId + ")";
    }
}
