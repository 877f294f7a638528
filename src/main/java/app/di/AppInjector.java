/*
 * Injection hook for App, implemented by SingletonComponent and called from BaseApp.
 */
package app.di;

import com.pritatra.osterreichzeitung.App;

public interface AppInjector {
  void inject(App app);
}
