/*
 * Dagger factory for RealPayResultRepository, which takes no dependencies. create always returns
 * one shared factory, and get or newInstance build a new repository each time they are called.
 */
package com.melrevex.fxvip.ui.order.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealPayResultRepository_Factory implements Factory<RealPayResultRepository> {
  @Override
  public RealPayResultRepository get() {
    return newInstance();
  }

  public static RealPayResultRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealPayResultRepository newInstance() {
    return new RealPayResultRepository();
  }

  /**
   * Lazy holder: the shared factory is built on the first create call, and class initialisation
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final RealPayResultRepository_Factory INSTANCE = new RealPayResultRepository_Factory();
  }
}
