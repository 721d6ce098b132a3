/*
 * Opens the live calendar screen; nothing is read from the redirect bean, so args attached to a
 * type-21 redirect have no effect.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.LiveCalendarActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 直播日历
 */
public class LiveCalendarRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        LiveCalendarActivity.start(activity);
    }
}
