/*
 * Base class for EditSourceActivity that wires it into Hilt. The constructor registers a listener
 * so injection runs when the activity's context becomes available during
 * ComponentActivity.onCreate, which means injected fields are ready once a subclass's
 * super.onCreate returns. Injection goes through EditSourceActivityEntryPoint at most once. The
 * component manager is created lazily and backs generatedComponent, and the default ViewModel
 * factory goes through Hilt.
 */
package com.pritatra.newslibrary.ui.editsource;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditSourceHiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
   private final Object componentLock = new Object();
   private volatile ActivityComponentManager componentManager;
   /**
    * Keeps inject from running twice if the context-available callback fires again.
    */
   private boolean injected = false;

   EditSourceHiltActivity() {
      this.setupInjection();
   }

   private void setupInjection() {
      this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            EditSourceHiltActivity.this.inject();
         }
      });
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so ViewModels can be created with injected dependencies.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getActivityComponentManager().generatedComponent();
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
      if (!this.injected) {
         this.injected = true;
         EditSourceActivityEntryPoint entryPoint = (EditSourceActivityEntryPoint)this.generatedComponent();
         // The cast means injection works only when this base is the concrete EditSourceActivity.
         EditSourceActivity activity = (EditSourceActivity)UnsafeCasts.unsafeCast(this);
         entryPoint.inject(activity);
      }

   }
}
