/*
 * Opens the shared search screen in major mode with a fixed Chinese prompt and an empty keyword;
 * unlike college search, this handler never reads the args.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.app.MajorSearchPageType;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 专业搜索
 */
public class MajorSearchRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        CourseSearchActivityNew.start(activity, new MajorSearchPageType("请输入专业名称", ""));
    }
}
