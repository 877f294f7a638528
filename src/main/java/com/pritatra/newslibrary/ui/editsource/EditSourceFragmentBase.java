package com.pritatra.newslibrary.ui.editsource;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import g9.b_2;
import g9.c_2;
import g9.d_2;

/**
 * Hilt base that wraps the fragment's context and injects EditSourceFragment on attach.
 */
public abstract class EditSourceFragmentBase extends Fragment implements b_2 {
   private ContextWrapper contextWrapper;
   private boolean disableGetContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   EditSourceFragmentBase() {
   }

   private void initializeComponentContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.b(super.N(), this);
         this.disableGetContext = a9.a_2.a(super.N());
      }
   }

   @Override
   public void I0(Activity activity) {
      super.I0(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Re-attaching to a different activity would leave the wrapped context pointing at the old
      // one.
      c_2.c(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void J0(Context context) {
      super.J0(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public Context N() {
      // Before attach there is no context, so null is returned instead of a wrapper.
      if (super.N() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory O() {
      return d9.a_2.b(this, super.O());
   }

   @Override
   public LayoutInflater V0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.V0(savedInstanceState);
      // The inflater is cloned onto the wrapped context so inflated views can reach the fragment
      // component.
      return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
   }

   @Override
   public final Object g() {
      return this.getComponentManager().g();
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

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // Both attach callbacks call this, so the flag keeps injection to one time.
      if (!this.injected) {
         this.injected = true;
         EditSourceFragmentEntryPoint entryPoint = (EditSourceFragmentEntryPoint)this.g();
         EditSourceFragment fragment = (EditSourceFragment)d_2.a(this);
         entryPoint.inject(fragment);
      }

   }
}
