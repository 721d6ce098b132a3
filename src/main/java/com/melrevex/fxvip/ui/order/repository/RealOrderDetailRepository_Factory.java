/*
 * Dagger factory for RealOrderDetailRepository, which takes no dependencies. create always returns
 * the one shared factory, while get and newInstance build a new repository on every call.
 */
package com.melrevex.fxvip.ui.order.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealOrderDetailRepository_Factory implements Factory<RealOrderDetailRepository> {
  @Override
  public RealOrderDetailRepository get() {
    return newInstance();
  }

  public static RealOrderDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealOrderDetailRepository newInstance() {
    return new RealOrderDetailRepository();
  }

  /**
   * The holder class builds the shared factory only when create first touches it, and class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final RealOrderDetailRepository_Factory INSTANCE = new RealOrderDetailRepository_Factory();
  }
}
