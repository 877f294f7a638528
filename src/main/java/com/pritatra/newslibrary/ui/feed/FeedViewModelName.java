package com.pritatra.newslibrary.ui.feed;

/**
 * The provider for the [FeedFragmentViewModel] class name.
 */
public final class FeedViewModelName {
    /**
     * Returns the name of the [FeedFragmentViewModel] class.
     */
    public static String getClassName() {
        // Must match the view model's fully qualified class name exactly, since the key is derived
        // from it.
        return "com.pritatra.newslibrary.ui.feed.FeedFragmentViewModel";
    }
}
