/*
 * Singleton implementation of the mine and badge contract that forwards each call, with its
 * arguments unchanged, to the shared API service and returns that service's suspending result as
 * is.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.badge.BadgeBean;
import com.melrevex.fxvip.bean.badge.BadgeClaimRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class RetrofitMineBadgeApi implements MineBadgeApi {

    @NotNull
    public static final RetrofitMineBadgeApi INSTANCE = new RetrofitMineBadgeApi();

    /**
     * Private constructor keeps INSTANCE as the only instance.
     */
    private RetrofitMineBadgeApi() {
    }

    @Override
    public Object fetchMineInfo(
            @NotNull String authRequestId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<MineInfoBean>> continuation
    ) {
        // Looks up the API service on each call rather than caching it here.
        return ApiPropertyKt.getApiService().getMineInfo(authRequestId, continuation);
    }

    @Override
    public Object claimBadge(
            @NotNull BadgeClaimRequest request,
            @NotNull String authRequestId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<BadgeBean>> continuation
    ) {
        // Passes the request first and the auth id second, matching the service method's order; no
        // retry or error mapping happens here.
        return ApiPropertyKt.getApiService().claimBadge(request, authRequestId, continuation);
    }
}
