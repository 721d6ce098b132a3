/*
 * Enters a live room with the raw args string; the dispatcher maps both types 7 and 22 here, so
 * they behave identically.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 直播跳转
 */
public class LiveVideoRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        CourseRtcActivity.enterLiveRoom(activity, redirectBean.getArgs());
    }
}
