package com.pritatra.newslibrary.ui.favorite;

/**
 * The injector for [FavoriteActivity].
 */
public interface FavoriteActivityInjector {
    /**
     * Called with the activity once its context is available, before onCreate runs.
     */
    void inject(FavoriteActivity activity);
}
