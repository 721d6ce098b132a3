/*
 * Opens comment detail for the discussion uuid found in the JSON args, handing it to the activity
 * under the extra key "comment_uuid".
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;
import android.content.Intent;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.mine.activity.CommentDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 评论详情
 */
public class CommentRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        try {
            // Values parse as Object, so a numeric discussion_uuid such as 42 becomes a Double.
            // The String cast below then throws ClassCastException, which the catch absorbs
            // without opening the screen.
            HashMap<String, Object> argsMap = new Gson().fromJson(redirectBean.getArgs(), new TypeToken<HashMap<String, Object>>() {}.getType());
            String commentUuid = (String) argsMap.get("discussion_uuid");
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("comment_uuid", commentUuid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
