/*
 * Base fragment that wires Hilt injection into EditSourceEndpointFragment. On attach it wraps the
 * host context in a component-aware ContextWrapper, then injects once through a
 * FragmentComponentManager created on first use. getContext and the layout inflater both hand out
 * wrapped contexts, so code and views using them reach the fragment's component. View models from
 * the default factory are created through Hilt's fragment factory.
 */
package com.pritatra.newslibrary.ui.editsourceendpoint;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean componentContextReady;

    private volatile FragmentComponentManager componentManager;

    private final Object lock = new Object();
    private boolean injected = false;

    InjectableFragment() {
    }

    private void initializeComponentContext() {
        // The wrapper is built once and reused. componentContextReady records whether the
        // getContext fix flag is disabled, which decides whether getContext may still return the
        // wrapper after detach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects reattachment to a different activity, because the wrapper and component built
        // for the first activity would then be stale.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * The Fragment library's onAttach(Context) also calls the Activity overload, so both may run;
     * the null check and the injected flag turn the second pass into a no-op.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach with the fix enabled, returns null like a plain fragment
        // instead of wrapping a null context.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets Hilt-aware views inflated here find the
        // fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked creation as the activity base, giving one manager per fragment
        // instance.
        if (componentManager == null) {
            synchronized (lock) {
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

    protected void inject() {
        // Injects only once per instance, even if onAttach runs again after a detach and reattach.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }
}
