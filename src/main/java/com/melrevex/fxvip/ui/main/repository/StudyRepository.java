package com.melrevex.fxvip.ui.main.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.fxvip.api.ApiPropertyKt;
import com.melrevex.fxvip.api.ApiServiceKT;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.IsAgreementBean;

import org.jetbrains.annotations.NotNull;

/**
 * Process-wide singleton with no state; reach it through INSTANCE, as the constructor is private.
 */
@StabilityInferred(parameters = 1)
public final class StudyRepository {
    public static final int $stable = 0;

    @NotNull
    public static final StudyRepository INSTANCE = new StudyRepository();

    private StudyRepository() {
    }

    /**
     * Asks the agreement endpoint for the status of the course uuid.
     */
    public final Object fetchAgreementStatus(
            @NotNull String userId,
            @NotNull kotlin.coroutines.Continuation<? super BaseBean<IsAgreementBean>> continuation
    ) {
        // Mask 2 leaves the second argument at the service's default value
        return ApiServiceKT.DefaultImpls.getAgreementData(ApiPropertyKt.getApiService(), userId, false, continuation, 2, null);
    }
}
