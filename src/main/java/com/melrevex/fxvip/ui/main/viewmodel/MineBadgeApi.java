/*
 * Contract for two suspending calls tied to an auth request id: loading the user's mine info and
 * claiming a badge with a claim request, each resolving to a wrapped response.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.badge.BadgeBean;
import com.melrevex.fxvip.bean.badge.BadgeClaimRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MineBadgeApi {
    Object fetchMineInfo(
            @NotNull String authRequestId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<MineInfoBean>> continuation
    );

    Object claimBadge(
            @NotNull BadgeClaimRequest request,
            @NotNull String authRequestId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<BadgeBean>> continuation
    );
}
