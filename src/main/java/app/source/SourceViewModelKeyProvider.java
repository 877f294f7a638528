/*
 * Provides the view model class name as a string, and the provides check fails at once if that
 * name is null.
 */
package app.source;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SourceViewModelKeyProvider implements Provider<String> {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SourceViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
