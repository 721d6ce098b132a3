/*
 * Contract for one redirect target, receiving the current activity and the redirect bean.
 */
package com.melrevex.fxvip.utils.redirect;

import android.app.Activity;

import com.melrevex.fxvip.bean.RedirectBean;

/**
 * 通用跳转处理接口
 */
public interface IRedirectHandler {
    void handle(Activity activity, RedirectBean redirectBean);
}
