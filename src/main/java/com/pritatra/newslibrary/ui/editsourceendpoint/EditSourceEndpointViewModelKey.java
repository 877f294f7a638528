/*
 * Provides the edit-endpoint view model's class name as a String for injection, and throws if that
 * name comes back null.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class EditSourceEndpointViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(EditSourceEndpointViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
