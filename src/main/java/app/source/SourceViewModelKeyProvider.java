package app.source;

/**
 * Builds a view model key from the class name string.
 */
public final class SourceViewModelKeyProvider implements i9.a_2 {

    public static String getViewModelKey() {
        return h9.d_2.d(SourceViewModelNames.getViewModelClassName());
    }
}
