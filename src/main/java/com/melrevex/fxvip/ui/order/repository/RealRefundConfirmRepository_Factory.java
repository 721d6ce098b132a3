/*
 * Dagger factory for RealRefundConfirmRepository, built with its no-argument constructor. create
 * always returns the one shared factory, while get and newInstance each produce a fresh
 * repository.
 */
package com.melrevex.fxvip.ui.order.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealRefundConfirmRepository_Factory implements Factory<RealRefundConfirmRepository> {
  @Override
  public RealRefundConfirmRepository get() {
    return newInstance();
  }

  public static RealRefundConfirmRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealRefundConfirmRepository newInstance() {
    return new RealRefundConfirmRepository();
  }

  /**
   * The holder class is initialised only on the first create call, so the shared factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final RealRefundConfirmRepository_Factory INSTANCE = new RealRefundConfirmRepository_Factory();
  }
}
