/*
 * Supplies the edit-source ViewModel's class name as a String through the javax.inject Provider
 * interface and fails if the name is null.
 */
package com.pritatra.newslibrary.ui.editsource;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EditSourceViewModelKeyProvider implements Provider<String> {
   public static String getViewModelKey() {
      return Preconditions.checkNotNullFromProvides(EditSourceViewModelName.getViewModelName());
   }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
