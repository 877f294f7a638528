package com.pritatra.newslibrary.ui.editsource;

import h9.d_2;

/**
 * Supplies the key under which the edit-source view model is registered.
 */
public final class EditSourceViewModelKeyProvider implements i9.a_2 {
   public static String getViewModelKey() {
      return d_2.d(EditSourceViewModelName.getViewModelName());
   }
}
