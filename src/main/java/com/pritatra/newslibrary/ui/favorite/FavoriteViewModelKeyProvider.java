package com.pritatra.newslibrary.ui.favorite;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider for the [FavoriteFragmentViewModel] view model key.
 */
public final class FavoriteViewModelKeyProvider implements Provider<String> {
    /**
     * Returns the key for the [FavoriteFragmentViewModel] view model.
     */
    public static String getKey() {
        // Key derived from the class name; it changes if that class is renamed or moved.
        return Preconditions.checkNotNullFromProvides(FavoriteViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
