/*
 * Opens the course detail screen with the raw args string; type 32 uses the same starter with a
 * product detail type added.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 课程跳转
 */
public class CourseRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        CourseDetailActivityNew.start(activity, redirectBean.getArgs());
    }
}
