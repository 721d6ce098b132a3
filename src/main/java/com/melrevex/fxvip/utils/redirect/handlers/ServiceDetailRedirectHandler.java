/*
 * Parses the redirect's args as a JSON object into a map with Gson, then starts
 * ServiceDetailActivity with the map's uuid and type entries, each cast to String.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.service.activity.ServiceDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class ServiceDetailRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        // Null args, malformed JSON, a non-string uuid or type, or a failure inside start all end
        // in the catch below, which prints the stack trace and opens nothing; a missing key only
        // passes null through.
        try {
            Gson gson = new Gson();
            HashMap<String, Object> args = gson.fromJson(redirectBean.getArgs(), new TypeToken<HashMap<String, Object>>() {
            }.getType());
            ServiceDetailActivity.start(activity, (String) args.get("uuid"), (String) args.get("type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
