/*
 * Implements the repository by forwarding each call to the shared API service from
 * ApiPropertyKt.getApiService(). The caller's Continuation is handed straight through, so
 * suspension and result delivery happen inside the service. The class keeps no state, and its
 * empty @Inject constructor lets the dependency graph build it without a provider method.
 */
package com.melrevex.fxvip.ui.wechat.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionEntryVisibilityBean;
import com.melrevex.fxvip.bean.wechat.QwCustomerAcquisitionLinkBean;
import com.melrevex.fxvip.ui.wechat.QwCustomerAcquisitionRequest;

import java.util.List;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class RealQwCustomerAcquisitionRepository implements QwCustomerAcquisitionRepository {
    public static final int $stable = 0;

    @Inject
    public RealQwCustomerAcquisitionRepository() {
    }

    @Override
    public Object getEntryVisibilities(@NotNull Continuation<? super BaseBean<List<QwCustomerAcquisitionEntryVisibilityBean>>> continuation) {
        return ApiPropertyKt.getApiService().getCustomerEntries(continuation);
    }

    @Override
    public Object createLink(@NotNull QwCustomerAcquisitionRequest request, @NotNull Continuation<? super BaseBean<QwCustomerAcquisitionLinkBean>> continuation) {
        // Only the request's entry and entryParams are sent, and the service receives them as two
        // separate arguments.
        return ApiPropertyKt.getApiService().getPreSalesServiceLink(request.getEntry(), request.getEntryParams(), continuation);
    }
}
