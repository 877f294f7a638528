/*
 * Holds one source record: an id, title, an imageAsset string, url, flags for webpage, hidden and
 * user-added, and a position. Unlike SourceEndpointEntity, this class lets the hidden flag be
 * toggled, along with title and position. The id, imageAsset, url and the webpage and user-added
 * flags stay as constructed. equals, hashCode and toString cover all eight fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SourceEntity {

    private long id;

    private String title;

    private String imageAsset;

    private String url;

    /**
     * Set only by the constructor; there is no setter for it.
     */
    private boolean isWebpage;

    private boolean isHidden;

    private boolean isUserAdded;

    private int position;

    public SourceEntity(
            long id,
            String title,
            String imageAsset,
            String url,
            boolean isWebpage,
            boolean isHidden,
            boolean isUserAdded,
            int position
    ) {
        this.id = id;
        this.title = title;
        this.imageAsset = imageAsset;
        this.url = url;
        this.isWebpage = isWebpage;
        this.isHidden = isHidden;
        this.isUserAdded = isUserAdded;
        this.position = position;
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

    public final boolean isWebpage() {
        return isWebpage;
    }

    /**
     * isHidden, position and title all feed equals and hashCode, so flipping visibility or
     * reordering makes the instance unequal to an earlier copy and changes its hash.
     */
    public final void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public final String getImageAsset() {
        return imageAsset;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceEntity)) {
            return false;
        }
        SourceEntity other = (SourceEntity) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageAsset, other.imageAsset)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (isWebpage != other.isWebpage) {
            return false;
        }
        if (isHidden != other.isHidden) {
            return false;
        }
        if (isUserAdded != other.isUserAdded) {
            return false;
        }
        return position == other.position;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals. title, imageAsset and url must be non-null here or
        // a NullPointerException is thrown, and each boolean adds 1 or 0 before the next multiply
        // by 31.
        int result = Long.hashCode(id);
        result = result * 31 + title.hashCode();
        result = result * 31 + imageAsset.hashCode();
        result = result * 31 + url.hashCode();
        result = result * 31 + (isWebpage ? 1 : 0);
        result = result * 31 + (isHidden ? 1 : 0);
        result = result * 31 + (isUserAdded ? 1 : 0);
        result = result * 31 + position;
        return result;
    }

    @Override
    public String toString() {
        return "SourceEntity(id=" + id + ", title=" + title + ", imageAsset=" + imageAsset + ", url=" + url
                + ", isWebpage=" + isWebpage + ", isHidden=" + isHidden + ", isUserAdded=" + isUserAdded
                + ", position=" + position + ")";
    }
}
