/*
 * Opens live playback for the args string under a fixed Chinese title, after guarding against a
 * null activity, bean or args.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcPlaybackActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class LocalLiveBackRedirectHandler implements IRedirectHandler{
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        if (redirectBean==null||activity==null)return;
        String args = redirectBean.getArgs();
        // An empty args string also returns early, so the playback screen is only started with a
        // non-empty string.
        if (args==null||args.isEmpty())return;
        CourseRtcPlaybackActivity.startAction(activity, args, "直播回放");
    }
}
