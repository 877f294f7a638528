package com.pritatra.newslibrary.ui.favorite;

import h9.d_2;

import i9.a_2;

/**
 * The provider for the [FavoriteFragmentViewModel] view model key.
 */
public final class FavoriteViewModelKeyProvider implements a_2 {
    /**
     * Returns the key for the [FavoriteFragmentViewModel] view model.
     */
    public static String invoke() {
        // Key derived from the class name; it changes if that class is renamed or moved.
        return d_2.d(FavoriteViewModelName.getClassName());
    }
}
