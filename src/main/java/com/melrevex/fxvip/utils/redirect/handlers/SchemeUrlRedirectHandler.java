/*
 * Checks that WeChat is installed before opening anything. If it is not, only a short toast asking
 * the user to install it is shown and no page opens; otherwise the redirect's args are opened in
 * WebViewActivity as a new task, with an empty string as the last argument.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;
import android.widget.Toast;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

public class SchemeUrlRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        if (!ValidateUtil.isWechatInstalled(activity)) {
            Toast.makeText(activity, R.string.please_install_wechat, Toast.LENGTH_SHORT).show();
        } else {
            WebViewActivity.startNewTask(activity, redirectBean.getArgs(), "");
        }
    }
}
