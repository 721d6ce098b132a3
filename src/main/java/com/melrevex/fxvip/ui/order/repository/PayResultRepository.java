/*
 * Contract for fetching the order success info shown after payment, plus a helper that lets a
 * caller leave out isLoading.
 */
package com.melrevex.fxvip.ui.order.repository;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository interface for fetching pay result order success info.
 */
public interface PayResultRepository {
    Object getOrderSuccessInfo(@Nullable String orderNo, boolean isLoading,
                               @NotNull Continuation<? super BaseBean<OrderSuccessBean>> continuation);

    /**
     * The helper stands in when isLoading is omitted: the caller passes a mask whose bits mark the
     * omitted parameters, and the helper then makes the real interface call.
     */
    public static final class DefaultImpls {
        public static Object getOrderSuccessInfo(PayResultRepository payResultRepository, String orderNo, boolean isLoading, Continuation continuation, int mask, Object handler) {
            // A non-null handler is rejected at once with UnsupportedOperationException, before
            // the mask is looked at.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderSuccessInfo");
            } else if ((mask & 2) != 0) {
                isLoading = false;
            }
            return payResultRepository.getOrderSuccessInfo(orderNo, isLoading, continuation);
        }
    }
}
