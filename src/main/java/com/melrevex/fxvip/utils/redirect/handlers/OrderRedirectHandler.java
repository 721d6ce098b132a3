/*
 * Opens order detail with the args string passed through as-is; no parsing or empty check happens
 * before the starter is called.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.order.activity.OrderDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 订单详情
 */
public class OrderRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        OrderDetailActivity.start(activity, redirectBean.getArgs());
    }
}
