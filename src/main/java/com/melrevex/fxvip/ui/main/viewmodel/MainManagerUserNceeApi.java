/*
 * Fetches a user's NCEE info for an auth request id, as a suspending call that resolves to the
 * wrapped response.
 */
package com.melrevex.fxvip.ui.main.viewmodel;

import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.UserNCEEInfoBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MainManagerUserNceeApi {
    Object fetchUserNceeInfo(
            @NotNull String authRequestId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<UserNCEEInfoBean>> continuation
    );
}
