/*
 * Dagger factory for QwCustomerAcquisitionVisibilityStore, which has a no-argument constructor.
 * The metadata marks it Singleton, so the component caches a single store. get() on its own still
 * builds a fresh store on each call.
 */
package com.melrevex.fxvip.ui.wechat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class QwCustomerAcquisitionVisibilityStore_Factory implements Factory<QwCustomerAcquisitionVisibilityStore> {
  @Override
  public QwCustomerAcquisitionVisibilityStore get() {
    return newInstance();
  }

  public static QwCustomerAcquisitionVisibilityStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QwCustomerAcquisitionVisibilityStore newInstance() {
    return new QwCustomerAcquisitionVisibilityStore();
  }

  /**
   * Lazily creates the one shared factory the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final QwCustomerAcquisitionVisibilityStore_Factory INSTANCE = new QwCustomerAcquisitionVisibilityStore_Factory();
  }
}
