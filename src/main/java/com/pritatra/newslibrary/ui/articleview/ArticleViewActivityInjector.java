package com.pritatra.newslibrary.ui.articleview;

/**
 * The injector for [ArticleViewActivity].
 */
public interface ArticleViewActivityInjector {
    /**
     * Fills the injected fields of the given activity.
     */
    void inject(ArticleViewActivity activity);
}
