/*
 * Callback that InjectableActivity invokes to fill an EditSourceEndpointActivity's dependencies.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

public interface ActivityInjector {
    void injectActivity(EditSourceEndpointActivity activity);
}
