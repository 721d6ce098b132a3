/*
 * Handles a refund redirect by starting RefundConfirmActivity from the given activity, handing it
 * the redirect's args string unchanged; nothing is parsed or checked here.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.order.activity.RefundConfirmActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class RefundRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        RefundConfirmActivity.start(activity, redirectBean.getArgs());
    }
}
