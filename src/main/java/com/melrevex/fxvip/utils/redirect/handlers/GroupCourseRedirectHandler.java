/*
 * Opens the combination course detail screen with the args string, but only when the args are
 * neither null nor empty.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CombinationCourseDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 课程拼团
 */
public class GroupCourseRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        // TextUtils.isEmpty is true for both null and "", so either case skips navigation
        // silently.
        if (!TextUtils.isEmpty(redirectBean.getArgs())) {
            CombinationCourseDetailActivity.start(activity, redirectBean.getArgs());
        }
    }
}
