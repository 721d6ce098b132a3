/*
 * Starts TourProductDetailActivity with the redirect's args string through its two-argument start,
 * while YanXueProductRedirectHandler uses the overload that also takes DetailType.PRODUCT.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class TourProductRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        TourProductDetailActivity.start(activity, redirectBean.getArgs());
    }
}
