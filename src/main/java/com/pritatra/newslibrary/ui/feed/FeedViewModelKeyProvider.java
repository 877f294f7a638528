package com.pritatra.newslibrary.ui.feed;

import h9.d_2;

import i9.a_2;

/**
 * The provider for the [FeedFragmentViewModel] view model key.
 */
public final class FeedViewModelKeyProvider implements a_2 {
    /**
     * Returns the key for the [FeedFragmentViewModel] view model.
     */
    public static String invoke() {
        // Key derived from the class name; renaming the view model changes it.
        return d_2.d(FeedViewModelName.getClassName());
    }
}
