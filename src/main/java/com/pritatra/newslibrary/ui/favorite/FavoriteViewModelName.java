package com.pritatra.newslibrary.ui.favorite;

/**
 * The provider for the [FavoriteFragmentViewModel] class name.
 */
public final class FavoriteViewModelName {
    /**
     * Returns the name of the [FavoriteFragmentViewModel] class.
     */
    public static String getClassName() {
        // Must match the view model's fully qualified class name exactly, since the key is derived
        // from it.
        return "com.pritatra.newslibrary.ui.favorite.FavoriteFragmentViewModel";
    }
}
