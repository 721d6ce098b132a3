/*
 * Passes the redirect's args string unchanged to IntentTmallActivity.launch from the given
 * activity; no parsing or checks happen here.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.IntentTmallActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class TaoBaoRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        IntentTmallActivity.launch(activity, redirectBean.getArgs());
    }
}
