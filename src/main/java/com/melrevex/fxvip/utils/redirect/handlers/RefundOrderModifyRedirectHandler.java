/*
 * Opens the Flutter page at route /enter_logistic_no for a refund redirect. It builds a fresh
 * argument map that carries the redirect's args string under key uuid and the flag isNative set to
 * true.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.flutter.FlutterNavigationUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

import java.util.HashMap;
import java.util.Map;

public class RefundOrderModifyRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        Map<String, Object> args = new HashMap<>();
        args.put("uuid", redirectBean.getArgs());
        args.put("isNative", true);
        FlutterNavigationUtils.openPage(activity, "/enter_logistic_no", args);
    }
}
