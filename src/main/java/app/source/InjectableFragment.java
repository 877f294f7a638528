/*
 * Base fragment that lets Hilt inject its subclass. On attach it wraps the host context in a
 * component context and then runs injection once. The same wrapper is returned by getContext and
 * given to the layout inflater, so lookups and inflated views resolve through the fragment's
 * component. The component manager is created lazily and shared by generatedComponent and inject,
 * and the default view model factory is wrapped by Hilt's fragment factory.
 */
package app.source;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Guards the one-time creation of componentManager; the field is volatile so the unlocked
     * first check sees a fully built manager.
     */
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean isHiltContext;

    InjectableFragment() {
    }

    /**
     * Runs its body at most once per instance, so later calls keep the first wrapper and flag.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must be to the same activity that the existing wrapper came from;
        // reattaching to another activity fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContext();
        // Both onAttach overloads call inject, but the injected flag lets injection happen only on
        // the first call.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }


    @Override
    public Context getContext() {
        // Before attach this returns null unless the flag recorded by initContext is set;
        // otherwise it builds the wrapper on demand.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }

        initContext();
        return componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives views inflated for this fragment a context tied to its component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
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


    /**
     * Subclasses may override this to supply a different manager; componentManager calls it at
     * most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            injected = true;
            // The casts assume the component implements SourceFragmentInjector and that this
            // instance is a SourceFragment; any other subclass fails here with a
            // ClassCastException.
            SourceFragmentInjector injector = ((SourceFragmentInjector) generatedComponent());
            SourceFragment fragment = (SourceFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(fragment);
        }
    }
}
