package com.pritatra.newslibrary.ui.feed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider for the [FeedFragmentViewModel] view model key.
 */
public final class FeedViewModelKeyProvider implements Provider<String> {
    /**
     * Returns the key for the [FeedFragmentViewModel] view model.
     */
    public static String getKey() {
        // Key derived from the class name; renaming the view model changes it.
        return Preconditions.checkNotNullFromProvides(FeedViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
