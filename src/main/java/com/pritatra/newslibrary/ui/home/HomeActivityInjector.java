/*
 * Contract the activity component is cast to, so it can fill a HomeActivity's dependencies.
 */
package com.pritatra.newslibrary.ui.home;

public interface HomeActivityInjector {
  void injectActivity(HomeActivity activity);
}
