/*
 * Opens the Flutter after-sale detail route, passing the redirect args unchanged as the "uuid"
 * parameter.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.flutter.FlutterNavigationUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后详情跳转
 */
public class AfterSaleRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        // A fresh mutable map is built on each call, and a null args string is stored as a null
        // value rather than skipped.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", redirectBean.getArgs());
        FlutterNavigationUtils.openPage(activity, "/after_sale_detail", params);
    }
}
