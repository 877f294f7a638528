package app.di;

import app.base.BaseApplication;

import com.pritatra.osterreichzeitung.App;

/**
 * Creates the singleton component lazily and injects App before the rest of application setup
 * runs.
 */
public abstract class BaseApp extends BaseApplication
    implements g9.b_2 {
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate() so the worker factory field is set before any
    // base-class startup code uses it.
    injectIfNecessary();
    super.onCreate();
  }

  /**
   * The component is created on first g() call only, then kept by the manager.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationModule(new e9.a_2(BaseApp.this))
              .build();
        }
      });

  @Override
  public final Object g() {
    return componentManager().g();
  }

  public final dagger.hilt.android.internal.managers.d_2 componentManager() {
    return componentManager;
  }

  /**
   * Guard ensures repeated calls do not inject the App twice.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppInjector) g()).inject(((App) g9.d_2.a(this)));
    }
  }
}
