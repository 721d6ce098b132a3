/*
 * Hilt module in SingletonComponent that makes every injection of OrderDetailRepository receive a
 * RealOrderDetailRepository. @Binds needs no body, since it only maps the interface to the
 * implementation. RealOrderDetailRepository must itself be obtainable from the Dagger graph.
 */
package com.melrevex.fxvip.ui.order.di;

import com.melrevex.fxvip.ui.order.repository.OrderDetailRepository;
import com.melrevex.fxvip.ui.order.repository.RealOrderDetailRepository;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/*
 * 使用 @Binds 标注该模块中的抽象函数，为接口绑定实现类型。
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface OrderDetailRepositoryModule {
    @Binds
    @NotNull
    OrderDetailRepository bindOrderDetailRepository(@NotNull RealOrderDetailRepository realOrderDetailRepository);
}
