/*
 * Reads the college id from a JSON args object and opens the college detail screen with it,
 * passing null for the other two arguments.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.service.activity.CollegeDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 院校详情跳转
 */
public class CollegeDetailRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        try {
            // Gson returns null for null or empty args, so the get below then throws and the catch
            // skips navigation; a missing "id" key instead opens the screen with a null id.
            HashMap<String, String> argsMap = new Gson().fromJson(redirectBean.getArgs(), new TypeToken<HashMap<String, String>>() {}.getType());
            String collegeId = argsMap.get("id");
            CollegeDetailActivity.start(activity, null, null, collegeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
