/*
 * Opens the user's coupon list; the redirect args are ignored, so every type-28 redirect lands on
 * the same screen.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.mine.activity.MyCouponActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 优惠券列表
 */
public class CouponListRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        MyCouponActivity.start(activity);
    }
}
