/*
 * Starts TourProductDetailActivity with the redirect's args string and DetailType.PRODUCT.
 * TourProductRedirectHandler instead calls the start overload that takes no detail type.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.tour.activity.TourProductDetailActivity;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class YanXueProductRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        TourProductDetailActivity.start(activity, redirectBean.getArgs(), DetailType.PRODUCT);
    }
}
