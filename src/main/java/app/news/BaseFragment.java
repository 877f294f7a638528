/*
 * Gives the fragment a context wrapper tied to its Hilt component and injects its fields once.
 * Both onAttach overloads build the wrapper on first use and then inject. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so inflated views and lookups reach the
 * component. The component manager is created lazily under double-checked locking, and the
 * injected flag keeps repeated attaches from injecting twice.
 */
package app.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base class that injects LatestNewsFragment when it is attached.
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Never reset, so the same instance is injected at most once, however often it is attached.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * True when FragmentGetContextFix is disabled. In that case getContext keeps returning the
   * wrapper even after super.getContext() becomes null.
   */
  private boolean hasSuperContext;

  BaseFragment() {
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper. Later attaches keep the existing one, which is why
    // onAttach(Activity) checks the activity behind it.
    if (componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // A fragment re-attached to a different activity than its existing wrapper fails this check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context makes every view this fragment inflates see the
    // component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // The casts assume this instance is a LatestNewsFragment and that its component implements
    // LatestNewsFragmentInjector.
    if (!injected) {
      injected = true;
      ((LatestNewsFragmentInjector) generatedComponent())
          .inject((LatestNewsFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
