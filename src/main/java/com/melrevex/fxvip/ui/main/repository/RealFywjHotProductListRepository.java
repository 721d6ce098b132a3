/*
 * Implements the hot-sale page contract by passing its arguments unchanged to the shared API
 * service; it holds no fields, so one instance can serve any caller.
 */
package com.melrevex.fxvip.ui.main.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class RealFywjHotProductListRepository implements FywjHotProductListRepository {

    public static final int $stable = 0;

    /**
     * Empty injectable constructor lets Dagger build the repository with no dependencies.
     */
    @Inject
    public RealFywjHotProductListRepository() {
    }

    @Override
    public Object fetchHotSalePage(
            int pageIndex,
            int pageSize,
            @NotNull String rankTag,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<PageBean<CourseBean>>> continuation
    ) {
        // Returns the service's result directly, so either the suspension marker or the finished
        // page goes back to the caller as is, with no error handling here.
        return ApiPropertyKt.getApiService().getFywjHotSalePageList(pageIndex, pageSize, rankTag, continuation);
    }
}
