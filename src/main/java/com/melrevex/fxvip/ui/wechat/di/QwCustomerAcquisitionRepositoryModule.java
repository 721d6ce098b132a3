/*
 * Binds the repository interface to RealQwCustomerAcquisitionRepository in the singleton
 * component. Injections of the interface get that class through its @Inject constructor, and no
 * scope is declared here to force sharing.
 */
package com.melrevex.fxvip.ui.wechat.di;

import com.melrevex.fxvip.ui.wechat.repository.QwCustomerAcquisitionRepository;
import com.melrevex.fxvip.ui.wechat.repository.RealQwCustomerAcquisitionRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface QwCustomerAcquisitionRepositoryModule {
    @Binds
    @NotNull
    QwCustomerAcquisitionRepository bindRepository(
            @NotNull RealQwCustomerAcquisitionRepository repository
    );
}
