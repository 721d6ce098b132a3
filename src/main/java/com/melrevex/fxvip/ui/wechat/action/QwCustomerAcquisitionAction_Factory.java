/*
 * Builds QwCustomerAcquisitionAction objects for the dependency graph from two providers, one for
 * the repository and one for the visibility store. The graph calls create once to wrap the
 * providers, then calls get whenever an action is needed. get asks both providers for their
 * current values and passes them to newInstance, which calls the action's constructor directly.
 */
package com.melrevex.fxvip.ui.wechat.action;

import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionVisibilityStore;
import com.melrevex.fxvip.ui.wechat.repository.QwCustomerAcquisitionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QwCustomerAcquisitionAction_Factory implements Factory<QwCustomerAcquisitionAction> {
  private final Provider<QwCustomerAcquisitionRepository> repositoryProvider;

  private final Provider<QwCustomerAcquisitionVisibilityStore> visibilityStoreProvider;

  public QwCustomerAcquisitionAction_Factory(
      Provider<QwCustomerAcquisitionRepository> repositoryProvider,
      Provider<QwCustomerAcquisitionVisibilityStore> visibilityStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.visibilityStoreProvider = visibilityStoreProvider;
  }

  @Override
  public QwCustomerAcquisitionAction get() {
    // No action is kept here, so each call yields a new one; whether the repository and store are
    // shared depends on what the providers return.
    return newInstance(repositoryProvider.get(), visibilityStoreProvider.get());
  }

  public static QwCustomerAcquisitionAction_Factory create(
      Provider<QwCustomerAcquisitionRepository> repositoryProvider,
      Provider<QwCustomerAcquisitionVisibilityStore> visibilityStoreProvider) {
    return new QwCustomerAcquisitionAction_Factory(repositoryProvider, visibilityStoreProvider);
  }

  public static QwCustomerAcquisitionAction newInstance(
      QwCustomerAcquisitionRepository repository,
      QwCustomerAcquisitionVisibilityStore visibilityStore) {
    return new QwCustomerAcquisitionAction(repository, visibilityStore);
  }
}
