/*
 * Adds Hilt field injection and the Hilt view model factory to RefundConfirmActivity, built on
 * BaseAppVMActivity rather than BaseVMActivity. The constructor schedules injection for when the
 * context appears; onCreate then fetches the SavedStateHandleHolder, and onDestroy clears it. One
 * lazily created ActivityComponentManager backs injection and the holder lookup alike.
 */
package com.melrevex.fxvip.ui.order.activity;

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

public abstract class Hilt_RefundConfirmActivity extends BaseAppVMActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager observes a completely constructed manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Stops injectActivity from injecting twice if the context listener runs more than once.
   */
  private boolean injected = false;

  /**
   * Left null when the application is not a GeneratedComponentManager, which the onDestroy check
   * allows for.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_RefundConfirmActivity() {
    super();
    // Context availability is dispatched inside ComponentActivity's onCreate, so injection
    // completes before subclass code after super.onCreate.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder lacks creation extras; it is given the activity's defaults so
      // SavedStateHandle-backed view models work.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: no lock once the manager exists, and the locked recheck prevents a
    // second manager being created by a racing thread.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   *
   * <p>Override to customize the ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectActivity() {
    if (!injected) {
      // Flag set first, so re-entering during injection does nothing.
      injected = true;
      ((RefundConfirmActivity_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models outside Hilt's set fall through to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
