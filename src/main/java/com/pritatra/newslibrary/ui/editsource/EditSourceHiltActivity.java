package com.pritatra.newslibrary.ui.editsource;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import g9.b_2;
import g9.d_2;

/**
 * Hilt base that injects EditSourceActivity when a context becomes available.
 */
public abstract class EditSourceHiltActivity extends BaseActivity implements b_2 {
   private final Object componentLock = new Object();
   private volatile ActivityComponentManager componentManager;
   private boolean injected = false;

   EditSourceHiltActivity() {
      this.setupInjection();
   }

   private void setupInjection() {
      // Registered in the constructor so injection runs before onCreate of the subclass.
      this.E(new d.b_2() {
         @Override
         public void a(Context context) {
            EditSourceHiltActivity.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory H() {
      return d9.a_2.a(this, super.H());
   }

   @Override
   public final Object g() {
      return this.getActivityComponentManager().g();
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public final ActivityComponentManager getActivityComponentManager() {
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

   protected void inject() {
      // The flag keeps injection to one time even if the callback fires again.
      if (!this.injected) {
         this.injected = true;
         EditSourceActivityEntryPoint entryPoint = (EditSourceActivityEntryPoint)this.g();
         EditSourceActivity activity = (EditSourceActivity)d_2.a(this);
         entryPoint.inject(activity);
      }

   }
}
