/*
 * Injection hook that EditSourceHiltActivity takes from its component and calls once with itself.
 */
package com.pritatra.newslibrary.ui.editsource;

public interface EditSourceActivityEntryPoint {
   void inject(EditSourceActivity activity);
}
