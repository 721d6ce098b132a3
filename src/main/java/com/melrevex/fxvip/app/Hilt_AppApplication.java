/*
 * Application base that owns the app-wide dependency component and fills the application's own
 * fields at startup. The component manager holds a supplier that builds the singleton component
 * with a context module wrapping this instance, and generatedComponent() reads it through that
 * manager. onCreate() injects before calling the superclass, so injected fields are already set
 * when BaseApplication's start-up runs.
 */
package com.melrevex.fxvip.app;

import androidx.annotation.CallSuper;

import com.melrevex.common.baseapp.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_AppApplication extends BaseApplication implements GeneratedComponentManagerHolder {
   /**
    * Set to true before the inject call, so injection runs at most once per instance and is not
    * retried if it throws.
    */
   private boolean injected = false;
   private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         return DaggerAppApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_AppApplication.this)).build();
      }
   });

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManager;
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((AppApplication_GeneratedInjector)this.generatedComponent()).injectAppApplication((AppApplication)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onCreate() {
      // Must come before super.onCreate(); otherwise superclass start-up code would see unset
      // injected fields.
      this.injectIfNeeded();
      super.onCreate();
   }
}
