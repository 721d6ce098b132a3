/*
 * Handles a study-list redirect without opening any screen. On the shared RxBus it posts an
 * eventRefreshMyCourse event with an empty string, then an eventBackMainPage event carrying 1, in
 * that order.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class StudyListRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        RxBus.getInstance().postEventWithName(AppConstant.eventRefreshMyCourse, "");
        RxBus.getInstance().postEventWithName(AppConstant.eventBackMainPage, 1);
    }
}
