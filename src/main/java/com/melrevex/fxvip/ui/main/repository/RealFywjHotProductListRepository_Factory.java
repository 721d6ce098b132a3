/*
 * Dagger factory for the hot-sale repository: create hands out one shared factory, while get and
 * newInstance build a new repository on each call.
 */
package com.melrevex.fxvip.ui.main.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RealFywjHotProductListRepository_Factory implements Factory<RealFywjHotProductListRepository> {
  @Override
  public RealFywjHotProductListRepository get() {
    return newInstance();
  }

  public static RealFywjHotProductListRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealFywjHotProductListRepository newInstance() {
    return new RealFywjHotProductListRepository();
  }

  /**
   * Holder class defers building the shared factory until create first reads it, relying on lazy
   * class initialization in the JVM.
   */
  private static final class InstanceHolder {
    private static final RealFywjHotProductListRepository_Factory INSTANCE = new RealFywjHotProductListRepository_Factory();
  }
}
