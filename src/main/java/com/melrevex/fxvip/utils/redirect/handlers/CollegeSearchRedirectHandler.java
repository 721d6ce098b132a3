/*
 * Opens the shared search screen in college mode. It passes a fixed Chinese prompt string and the
 * "keyword" value read from the JSON args.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.app.CollegeSearchPageType;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseSearchActivityNew;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 院校搜索
 */
public class CollegeSearchRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        try {
            // Non-JSON, null or empty args make either the parse or the following get throw, and
            // the catch drops the redirect; with no "keyword" key the search opens with a null
            // name.
            HashMap<String, String> argsMap = new Gson().fromJson(redirectBean.getArgs(), new TypeToken<HashMap<String, String>>() {}.getType());
            String schoolName = argsMap.get("keyword");
            CourseSearchActivityNew.start(activity, new CollegeSearchPageType("请输入院校名称", schoolName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
