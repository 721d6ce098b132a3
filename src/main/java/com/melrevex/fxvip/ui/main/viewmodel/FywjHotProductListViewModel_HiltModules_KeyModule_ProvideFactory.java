/*
 * Dagger factory for the key-set entry of the hot-product list view model; it forwards to
 * KeyModule.provide, so get always yields true.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FywjHotProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to fit the Factory<Boolean> contract.
    return provide();
  }

  public static FywjHotProductListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FywjHotProductListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class builds the shared factory lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final FywjHotProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FywjHotProductListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
