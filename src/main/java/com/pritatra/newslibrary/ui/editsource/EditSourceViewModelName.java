/*
 * Holds the fixed class-name string that EditSourceViewModelKeyProvider returns as a ViewModel
 * key.
 */
package com.pritatra.newslibrary.ui.editsource;

public final class EditSourceViewModelName {
   public static String getViewModelName() {
      return "com.pritatra.newslibrary.ui.editsource.EditSourceFragmentViewModel";
   }
}
