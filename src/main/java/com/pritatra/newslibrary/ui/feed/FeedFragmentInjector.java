package com.pritatra.newslibrary.ui.feed;

/**
 * The injector for [FeedFragment].
 */
public interface FeedFragmentInjector {
    /**
     * Called with the fragment from onAttach, at most once per instance.
     */
    void inject(FeedFragment fragment);
}
