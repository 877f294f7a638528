package com.pritatra.newslibrary.ui.favorite;

/**
 * The injector for [FavoriteFragment].
 */
public interface FavoriteFragmentInjector {
    /**
     * Called with the fragment from onAttach, at most once per instance.
     */
    void inject(FavoriteFragment fragment);
}
