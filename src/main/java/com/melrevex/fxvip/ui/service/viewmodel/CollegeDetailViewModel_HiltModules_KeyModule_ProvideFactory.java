/*
 * Dagger factory for KeyModule.provide(), the entry that puts CollegeDetailViewModel into Hilt's
 * view model key set. It keeps no state, so one lazily created instance is shared, and each get()
 * boxes the boolean that KeyModule returns.
 */
package com.melrevex.fxvip.ui.service.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier names HiltViewModelMap.KeySet, which keeps this Boolean binding apart from any
 * unqualified Boolean.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CollegeDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollegeDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollegeDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CollegeDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollegeDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
