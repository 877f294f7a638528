/*
 * Contract the service component is cast to in inject(), so it can fill the widget service's
 * repositories.
 */
package com.pritatra.newslibrary.widget;

public interface ArticlesWidgetServiceInjector {
  void injectService(ArticlesWidgetRemoteViewsService service);
}
