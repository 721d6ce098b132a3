/*
 * Installs QwCustomerAcquisitionRepositoryModule into the singleton component by including it, and
 * OriginatingElement ties this holder back to that module.
 */
package com.melrevex.fxvip.ui.wechat.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = QwCustomerAcquisitionRepositoryModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = QwCustomerAcquisitionRepositoryModule.class
)
public final class HiltWrapper_QwCustomerAcquisitionRepositoryModule {
}
