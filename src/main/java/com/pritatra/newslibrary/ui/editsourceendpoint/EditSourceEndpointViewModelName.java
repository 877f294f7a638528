/*
 * Holds the fully qualified view model class name as a fixed string.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

public final class EditSourceEndpointViewModelName {
    public static String getViewModelClassName() {
        return "com.pritatra.newslibrary.ui.editsourceendpoint.EditSourceEndpointFragmentViewModel";
    }
}
