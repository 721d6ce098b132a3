/*
 * Broadcasts the back-to-service-page event on RxBus with an empty string payload; the activity
 * and redirect args are not read.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.common.baserx.RxBus;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 新版服务
 */
public class MainServiceRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        RxBus.getInstance().postEventWithName(AppConstant.eventBackServicePage, "");
    }
}
