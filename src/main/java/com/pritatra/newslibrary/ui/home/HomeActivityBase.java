/*
 * Wires Hilt injection into the home activity. The constructor registers a context-available
 * listener that calls inject(), which casts the activity component to HomeActivityInjector and
 * hands it the concrete activity. The component manager is built lazily and at most once, through
 * double-checked locking on a private lock object, and the injected flag stops a second injection.
 * ViewModels requested through the default factory go through Hilt's activity factory, which wraps
 * the superclass factory.
 */
package com.pritatra.newslibrary.ui.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeActivityBase extends BaseActivity implements GeneratedComponentManager {
  HomeActivityBase() {
    super();
    this._initHiltInternal();
  }

  // Generated Component.
  private volatile ActivityComponentManager hiltComponentManager_;

  private final Object lock = new Object();

  private boolean injected = false;

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (hiltComponentManager_ == null) {
      synchronized (lock) {
        // Checked again inside the lock, so a thread that waited here reuses the manager another
        // thread just stored instead of building a second one.
        if (hiltComponentManager_ == null) {
          hiltComponentManager_ = createComponentManager();
        }
      }
    }
    return hiltComponentManager_;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the call, so a nested inject() during injection returns early.
    injected = true;
    ((HomeActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
  }
}
