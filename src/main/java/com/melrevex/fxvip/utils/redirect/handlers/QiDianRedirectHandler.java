/*
 * Answers a redirect by opening the customer-service chat page in a web view started as a new
 * task; the redirect's bean is never read.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 企点客服: opens the customer-service chat page (AppConstant.customerServiceUrl, the qidian link).
 */
public class QiDianRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        // Every redirect routed here opens the same fixed URL, whatever the bean carries.
        WebViewActivity.startNewTask(activity, AppConstant.customerServiceUrl, "");
    }
}
