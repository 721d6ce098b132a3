/*
 * Handles type 11 by taking no action, because the method body is empty and dispatching it changes
 * nothing.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 惠拓科
 */
public class HuiTuoKeRedirectHandler implements IRedirectHandler {

    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {

    }
}
