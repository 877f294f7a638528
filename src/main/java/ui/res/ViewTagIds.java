/*
 * Holds the resource id used as the key for a view tag.
 */
package ui.res;

public final class ViewTagIds {
    public static final int viewTag = 2131296849;
}
