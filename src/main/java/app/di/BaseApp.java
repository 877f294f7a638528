/*
 * Application base class that lazily builds the singleton component through Hilt's
 * ApplicationComponentManager and injects App before BaseApplication's own onCreate runs. The
 * supplier builds DaggerAppComponent around an ApplicationContextModule holding this application.
 */
package app.di;

import app.base.BaseApplication;

import com.pritatra.osterreichzeitung.App;

public abstract class BaseApp extends BaseApplication
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injecting first means App.workerFactory is already set when BaseApplication.onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }

  /**
   * The component is created on first generatedComponent() call only, then kept by the manager.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApp.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectIfNecessary() {
    // The flag is set before injecting, so later calls do nothing even if the first injection
    // threw; the cast to App fails if this object is not an App.
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject(((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }
}
