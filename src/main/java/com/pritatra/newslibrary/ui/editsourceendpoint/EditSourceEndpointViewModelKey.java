package com.pritatra.newslibrary.ui.editsourceendpoint;

import inject.KeyProvider;

import keys.ClassKeys;

public final class EditSourceEndpointViewModelKey implements KeyProvider {
    /**
     * The key is built from the class name string, so it must match the view model class if that
     * class is renamed.
     */
    public static String getViewModelKey() {
        return ClassKeys.fromClassName(EditSourceEndpointViewModelName.getViewModelClassName());
    }
}
