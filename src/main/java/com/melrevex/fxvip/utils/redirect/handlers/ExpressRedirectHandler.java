/*
 * Opens MyExpressageActivity, forwarding the redirect args unchanged; interpreting the string is
 * left entirely to that activity.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.mine.activity.MyExpressageActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 快递详情页
 */
public class ExpressRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        MyExpressageActivity.start(activity, redirectBean.getArgs());
    }
}
