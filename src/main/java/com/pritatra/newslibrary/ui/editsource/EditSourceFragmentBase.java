/*
 * Base class for EditSourceFragment that plugs it into Hilt dependency injection. On attach it
 * wraps the host context in a component-aware ContextWrapper and injects the fragment once through
 * EditSourceFragmentEntryPoint. getContext and the layout inflater hand out that wrapped context
 * so lookups resolve against the fragment's component, and the default ViewModel factory goes
 * through Hilt. The component manager is created lazily and at most once.
 */
package com.pritatra.newslibrary.ui.editsource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditSourceFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Created on the first attach or getContext call and reused after that; null until then.
    */
   private ContextWrapper contextWrapper;
   /**
    * Read from Hilt's FragmentGetContextFix flag; when true, getContext returns the saved wrapper
    * even while the fragment has no host context.
    */
   private boolean disableGetContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   /**
    * Makes inject run once, even though both onAttach overloads call it and the fragment can be
    * attached again.
    */
   private boolean injected = false;

   EditSourceFragmentBase() {
   }

   private void initializeComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // The check fails if a wrapper already exists for a different activity, which means the same
      // instance was attached to a new host.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Before attach or after detach, super.getContext is null, and null is returned unless the
      // flag disables that behaviour, in which case the saved wrapper comes back.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapper makes views inflated by this fragment see the
      // component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      // created once, guarded by double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable so a subclass can supply another manager; it is called only from
    * getComponentManager.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         // The component is cast to this entry point and this fragment to the concrete
         // EditSourceFragment, so injection works only for that subclass.
         EditSourceFragmentEntryPoint entryPoint = (EditSourceFragmentEntryPoint)this.generatedComponent();
         EditSourceFragment fragment = (EditSourceFragment)UnsafeCasts.unsafeCast(this);
         entryPoint.inject(fragment);
      }

   }
}
