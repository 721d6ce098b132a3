package com.melrevex.fxvip.ui.order.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt 模块包装类，引入 OrderDetailRepositoryModule
 */
@dagger.Module(includes = OrderDetailRepositoryModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = OrderDetailRepositoryModule.class)
public final class HiltWrapper_OrderDetailRepositoryModule {
}
