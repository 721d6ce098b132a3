/*
 * Opens the open-course screen; the redirect args are ignored, so every type-10 redirect lands on
 * the same screen.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.OpenCourseActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 公开课
 */
public class OpenCourseRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        OpenCourseActivity.start(activity);
    }
}
