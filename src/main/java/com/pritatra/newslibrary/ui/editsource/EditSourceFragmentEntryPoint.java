/*
 * Injection hook that EditSourceFragmentBase takes from its component and calls once with the
 * fragment.
 */
package com.pritatra.newslibrary.ui.editsource;

public interface EditSourceFragmentEntryPoint {
   void inject(EditSourceFragment fragment);
}
