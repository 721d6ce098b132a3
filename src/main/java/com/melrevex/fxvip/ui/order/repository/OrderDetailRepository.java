/*
 * Contract for loading an order detail as calls that take a Continuation: one looks the order up
 * by order number, the other by an order id that may be null, and both yield the same wrapped bean
 * type.
 */
package com.melrevex.fxvip.ui.order.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderDetailBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrderDetailRepository {
    Object fetchOrderDetail(@NotNull String orderNo, @NotNull Continuation<? super BaseBean<OrderDetailBean>> continuation);

    Object fetchOrderDetailById(@Nullable String orderId, @NotNull Continuation<? super BaseBean<OrderDetailBean>> continuation);
}
