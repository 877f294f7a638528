/*
 * Injects the widget service's dependencies when Android creates it. onCreate calls inject()
 * before the superclass runs, and inject() casts the component of a lazily built
 * ServiceComponentManager to ArticlesWidgetServiceInjector. The manager is created at most once,
 * and the injected flag keeps repeat calls from injecting again.
 */
package com.pritatra.newslibrary.widget;

import android.widget.RemoteViewsService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ArticlesWidgetServiceBase extends RemoteViewsService implements
    GeneratedComponentManager {
  // Generated Component.
  private volatile ServiceComponentManager hiltComponentManager_;

  private final Object lock = new Object();

  private boolean injected = false;

  ArticlesWidgetServiceBase() {
  }

  public final ServiceComponentManager componentManager() {
    if (hiltComponentManager_ == null) {
      synchronized (lock) {
        // Checked again under the lock, so only one manager is ever built.
        if (hiltComponentManager_ == null) {
          hiltComponentManager_ = createComponentManager();
        }
      }
    }
    return hiltComponentManager_;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    injected = true;
    ((ArticlesWidgetServiceInjector) generatedComponent()).injectService(UnsafeCasts.<ArticlesWidgetRemoteViewsService>unsafeCast(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Runs before super.onCreate, so the repositories are set before the system can request a view
    // factory.
    inject();
    super.onCreate();
  }
}
