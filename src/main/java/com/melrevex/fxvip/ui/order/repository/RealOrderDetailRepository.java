/*
 * Order detail repository backed by the shared API service. Each method forwards its argument and
 * the Continuation to one service call and returns that call's result unchanged, so suspension and
 * errors come straight from the service.
 */
package com.melrevex.fxvip.ui.order.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderDetailBean;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RealOrderDetailRepository implements OrderDetailRepository {
    public static final int $stable = 0;

    @Inject
    public RealOrderDetailRepository() {
    }

    @Override
    @Nullable
    public Object fetchOrderDetail(@NotNull String orderNo, @NotNull Continuation<? super BaseBean<OrderDetailBean>> continuation) {
        // Lookup by order number goes to the service's sub-order detail call, not to
        // getOrderDetail.
        return ApiPropertyKt.getApiService().getSubOrderDetail(orderNo, continuation);
    }

    @Override
    @Nullable
    public Object fetchOrderDetailById(@Nullable String orderId, @NotNull Continuation<? super BaseBean<OrderDetailBean>> continuation) {
        // A null orderId is passed to the service as is; it is not checked here.
        return ApiPropertyKt.getApiService().getOrderDetail(orderId, continuation);
    }
}
