/*
 * Posts the redirect args as the main-page target, the same call the local module handler makes
 * with a fixed name.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.NavigationUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * APP首页
 */
public class MainNavigationRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        // Only null is filtered here; an empty args string is still posted.
        if (redirectBean!=null&&redirectBean.getArgs()!=null){
            NavigationUtils.postBackMainPage(redirectBean.getArgs());
        }
    }
}
