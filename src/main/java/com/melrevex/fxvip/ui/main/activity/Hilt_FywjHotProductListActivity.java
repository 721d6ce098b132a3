/*
 * Hilt base class for FywjHotProductListActivity. It builds an activity component manager lazily
 * and injects the activity once when its context becomes available. It also supplies Hilt's
 * view-model factory and ties a saved-state-handle holder to the activity's lifetime. Injection
 * runs from the context-available callback, which ComponentActivity dispatches during its
 * onCreate, so members are injected before subclass code that follows super.onCreate.
 */
package com.melrevex.fxvip.ui.main.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrevex.fxvip.ui.base.activity.BaseAppVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FywjHotProductListActivity extends BaseAppVMActivity implements
    GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that members are injected at most once even if the callback fires again.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it. The listener is registered
   * here, before any onCreate runs.
   */
  Hilt_FywjHotProductListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void _initSavedStateHandlesInternal() {
    // The holder is set up only when the application itself is a generated component. Otherwise it
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it is given this activity's default view-model
      // creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check avoids locking once the manager exists, and the
    // second check stops two threads from each creating one.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      FywjHotProductListActivity_GeneratedInjector injector = ((FywjHotProductListActivity_GeneratedInjector) generatedComponent());
      // The activity is cast to its concrete subclass type so the injector can assign that class's
      // fields.
      FywjHotProductListActivity mainFlatActivity = UnsafeCasts.<FywjHotProductListActivity>unsafeCast(this);
      injector.inject(mainFlatActivity);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that Hilt-annotated view models are built by Hilt and any others
    // fall back to the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time injection has happened and the component manager is
    // usable.
    _initSavedStateHandlesInternal();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a generated component, so clearing is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
