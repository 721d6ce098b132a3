/*
 * Opens the change-course screen with the redirect args passed through as-is and the flag true; no
 * parsing or empty check happens here.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.order.activity.ChangeCourseActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 换课页面
 */
public class ChangeCourseRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        ChangeCourseActivity.start(activity, redirectBean.getArgs(), true);
    }
}
