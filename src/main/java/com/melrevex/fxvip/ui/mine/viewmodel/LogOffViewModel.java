/*
 * Publishes the two app-wide events that follow a log-off through the base class's event post, in
 * order: a user-info-changed flag set to TRUE, then a return-to-main-page request with argument 0.
 */
package com.melrevex.fxvip.ui.mine.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseViewModel;
import com.melrevex.fxvip.app.AppConstant;

import kotlin.TuplesKt;

@StabilityInferred(parameters = 1)
public final class LogOffViewModel extends BaseViewModel {

    public final void postLogOffEvents() {
        getEventPost().setValue(TuplesKt.to(AppConstant.eventUserInfoOrExamInfoChanged, Boolean.TRUE));
        getEventPost().setValue(TuplesKt.to(AppConstant.eventBackMainPage, 0));
    }
}
