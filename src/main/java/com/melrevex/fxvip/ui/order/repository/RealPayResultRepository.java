/*
 * Pay result repository that gets the order success info from the shared API service through that
 * service's helper for omitted arguments.
 */
package com.melrevex.fxvip.ui.order.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.api.ApiServiceKT;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RealPayResultRepository implements PayResultRepository {
    public static final int $stable = 0;

    @Inject
    public RealPayResultRepository() {
    }

    @Override
    @Nullable
    public Object getOrderSuccessInfo(@Nullable String orderNo, boolean isLoading, @NotNull Continuation<? super BaseBean<OrderSuccessBean>> continuation) {
        // orderNo and isLoading are passed through. The two nulls sit in the slots that mask 6
        // marks; mask 6 sets bits 2 and 4, and under the mask rule used by PayResultRepository's
        // helper those bits stand for the second and third parameters. The last null is the
        // handler.
        return ApiServiceKT.DefaultImpls.getOrderSuccessInfo(ApiPropertyKt.getApiService(), orderNo, null, null, isLoading, continuation, 6, null);
    }
}
