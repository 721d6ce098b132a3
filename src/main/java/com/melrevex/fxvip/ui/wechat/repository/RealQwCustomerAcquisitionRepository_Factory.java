/*
 * Supplies RealQwCustomerAcquisitionRepository to the dependency graph. The class needs no
 * dependencies, so create returns one shared factory held in InstanceHolder, which the JVM
 * initialises on first use.
 */
package com.melrevex.fxvip.ui.wechat.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RealQwCustomerAcquisitionRepository_Factory implements Factory<RealQwCustomerAcquisitionRepository> {
  @Override
  public RealQwCustomerAcquisitionRepository get() {
    // Each call builds a new repository; the factory itself is shared, but nothing here caches
    // what it produces.
    return newInstance();
  }

  public static RealQwCustomerAcquisitionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealQwCustomerAcquisitionRepository newInstance() {
    return new RealQwCustomerAcquisitionRepository();
  }

  private static final class InstanceHolder {
    private static final RealQwCustomerAcquisitionRepository_Factory INSTANCE = new RealQwCustomerAcquisitionRepository_Factory();
  }
}
