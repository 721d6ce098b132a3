/*
 * Dagger factory that builds RealCollegeDetailRepository through its no-argument constructor, so
 * it needs no providers, and one shared factory serves every caller.
 */
package com.melrevex.fxvip.ui.service.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealCollegeDetailRepository_Factory implements Factory<RealCollegeDetailRepository> {
  /**
   * Each call builds a new repository; the metadata names no scope, so nothing here caches it.
   */
  @Override
  public RealCollegeDetailRepository get() {
    return newInstance();
  }

  public static RealCollegeDetailRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCollegeDetailRepository newInstance() {
    return new RealCollegeDetailRepository();
  }

  /**
   * Lazy holder: the single factory is created the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final RealCollegeDetailRepository_Factory INSTANCE = new RealCollegeDetailRepository_Factory();
  }
}
