/*
 * Callback that InjectableFragment invokes to fill an EditSourceEndpointFragment's dependencies.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

public interface FragmentInjector {
    void injectFragment(EditSourceEndpointFragment fragment);
}
