/*
 * Opens the redirect's args in WebViewActivity through startNewTask with an empty last argument.
 * This is the same call the scheme URL handler makes once its WeChat check passes.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class WebRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        WebViewActivity.startNewTask(activity, redirectBean.getArgs(), "");
    }
}
