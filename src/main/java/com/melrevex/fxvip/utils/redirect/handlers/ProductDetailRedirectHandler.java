/*
 * Reuses the course detail screen for products. The raw args go through unchanged with
 * DetailType.PRODUCT added, whereas type 2 calls the same starter without a detail type.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.app.DetailType;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 商品详情
 */
public class ProductDetailRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        CourseDetailActivityNew.start(activity, redirectBean.getArgs(), DetailType.PRODUCT);
    }
}
