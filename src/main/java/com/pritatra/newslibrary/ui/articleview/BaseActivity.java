/*
 * Hilt base class for ArticleViewActivity. The constructor registers a listener that injects the
 * activity as soon as its context is available. The component that performs the injection comes
 * from a component manager that is created lazily and only once. View models are built through
 * Hilt's factory wrapped around the default one.
 */
package com.pritatra.newslibrary.ui.articleview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class that injects ArticleViewActivity once its context is available.
public abstract class BaseActivity extends base.BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so that a second call does not inject the members again.
   */
  private boolean injected = false;

  BaseActivity() {
    super();
    // Registering in the constructor means the listener fires during onCreate, so injected members
    // are ready before a subclass's onCreate uses them.
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried for injected view models, and the default factory handles the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a call made during injection does not inject again.
      injected = true;
      ((ArticleViewActivityInjector) generatedComponent()).inject(
        ((ArticleViewActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
