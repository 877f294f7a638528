package app.news;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the key under which the latest news view model is registered.
 */
public final class LatestNewsViewModelKeyProvider implements Provider<String> {
    public static String getViewModelKey() {
        // The argument is a non-null constant, so this check never throws.
        return Preconditions.checkNotNullFromProvides("com.pritatra.newslibrary.ui.home.latest.LatestNewsFragmentViewModel");
    }

    @Override
    public String get() {
        // Returns the same value as the static method, for callers that inject a Provider.
        return getViewModelKey();
    }
}
