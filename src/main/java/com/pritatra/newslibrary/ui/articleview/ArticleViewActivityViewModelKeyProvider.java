package com.pritatra.newslibrary.ui.articleview;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the key under which the article view model is registered.
 */
public final class ArticleViewActivityViewModelKeyProvider implements Provider<String> {
    public static String getViewModelKey() {
        // The key is the fully qualified name of the view model class; renaming that class without
        // changing this string breaks the lookup.
        return Preconditions.checkNotNullFromProvides("com.pritatra.newslibrary.ui.articleview.ArticleViewActivityViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
