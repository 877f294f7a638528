package com.pritatra.newslibrary.ui.feed;

/**
 * The injector for [FeedActivity].
 */
public interface FeedActivityInjector {
    /**
     * Called with the activity once its context is available, before onCreate runs.
     */
    void inject(FeedActivity activity);
}
