/*
 * Injection entry point that the generated component is cast to, taking a SourceFragment.
 */
package app.source;

public interface SourceFragmentInjector {
    void inject(SourceFragment fragment);
}
