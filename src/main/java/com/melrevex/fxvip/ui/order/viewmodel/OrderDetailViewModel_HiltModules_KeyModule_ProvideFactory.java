/*
 * Supplies the key-set marker for `OrderDetailViewModel` as a `Factory<Boolean>`. A single shared
 * instance is returned from `create`, and `get` forwards to the static module method.
 */
package com.melrevex.fxvip.ui.order.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The `boolean` from the module is autoboxed to `Boolean` here.
    return provideKeySet();
  }

  public static OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return OrderDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class, so the singleton is built the first time `create` runs, with the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
