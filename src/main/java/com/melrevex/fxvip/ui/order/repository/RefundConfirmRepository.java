/*
 * Data access for the refund confirmation page: load the list of refund reasons, load the refund
 * detail for an order number, and submit a refund as a Gson JsonObject request. Every call takes a
 * Continuation and yields a BaseBean-wrapped result.
 */
package com.melrevex.fxvip.ui.order.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.google.gson.JsonObject;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 退款确认页面 数据仓库
 */
public interface RefundConfirmRepository {
    Object getRefundReasons(@NotNull Continuation<? super BaseBean<List<ReasonBean>>> continuation);

    Object getRefundDetail(@NotNull String orderNo,
                           @NotNull Continuation<? super BaseBean<RefundDetailBean>> continuation);

    /**
     * The request body is passed as a JsonObject, and the reply has the same refund detail type
     * that getRefundDetail returns.
     */
    Object submitRefund(@NotNull String orderNo, @NotNull JsonObject request,
                        @NotNull Continuation<? super BaseBean<RefundDetailBean>> continuation);
}
