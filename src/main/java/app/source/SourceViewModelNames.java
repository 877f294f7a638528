/*
 * Returns the view model's fully qualified class name as a constant string.
 */
package app.source;

public final class SourceViewModelNames {

    public static String getViewModelClassName() {
        return "com.pritatra.newslibrary.ui.home.source.SourceFragmentViewModel";
    }
}
