/*
 * Hands the redirect's args string, plus an empty string as the last argument, to
 * MyUtils.launchWechatMiniProgramWithPath from the given activity; the args are not parsed here.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class WeChatMiniProgramRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        MyUtils.launchWechatMiniProgramWithPath(activity, redirectBean.getArgs(), "");
    }
}
