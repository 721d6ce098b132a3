/*
 * Starts TourServiceDetailActivity from the given activity, passing the redirect's args string
 * unchanged; no parsing or validation happens before the launch.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.service.activity.TourServiceDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class TourServiceRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        TourServiceDetailActivity.start(activity, redirectBean.getArgs());
    }
}
