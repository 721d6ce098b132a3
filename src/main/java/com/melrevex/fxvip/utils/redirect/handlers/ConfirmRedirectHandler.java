/*
 * Opens the checkout confirmation screen, passing the raw args string straight to its starter
 * without parsing or checking it.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseConfirmDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 结算页面
 */
public class ConfirmRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        CourseConfirmDetailActivity.start(activity, redirectBean.getArgs());
    }
}
