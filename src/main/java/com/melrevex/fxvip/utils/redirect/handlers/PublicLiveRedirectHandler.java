/*
 * Enters a public live room after a login check. The args are accepted either as JSON, whose url
 * field is passed on, or as a plain string. Logged-out users trigger a relogin event instead, and
 * both parse and launch failures are caught here, so dispatch never sees them.
 */
package com.melrevex.fxvip.utils.redirect.handlers;

import android.app.Activity;
import android.text.TextUtils;

import com.melrevex.common.baserx.RxBus;
import com.blankj.utilcode.util.GsonUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.PublicLiveJumpArgs;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.ui.course.activity.CourseRtcActivity;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.redirect.IRedirectHandler;

/**
 * 公共直播跳转
 */
public class PublicLiveRedirectHandler implements IRedirectHandler {
    @Override
    public void handle(Activity activity, RedirectBean redirectBean) {
        if (!MyUtils.isLoggedIn()) {
            // Posts the relogin event with false and stops, so no live room is opened for a
            // logged-out user.
            RxBus.getInstance().postEventWithName(AppConstant.eventRelogin, false);
            return;
        }
        if (!TextUtils.isEmpty(redirectBean.getArgs())) {
            try {
                PublicLiveJumpArgs publicLiveJumpArgs = GsonUtils.fromJson(redirectBean.getArgs(), PublicLiveJumpArgs.class);
                // A null parse result, which Gson gives for whitespace-only input, falls back to
                // the raw args string; a parsed object with no url passes null on.
                if (publicLiveJumpArgs != null) {
                    openLiveRoom(activity, publicLiveJumpArgs.url);
                } else {
                    openLiveRoom(activity, redirectBean.getArgs());
                }
            } catch (Exception e) {
                // 参数不是JSON时，直接使用原始参数进入直播间
                openLiveRoom(activity, redirectBean.getArgs());
                e.printStackTrace();
            }
        }
    }


    /**
     * 进入直播间
     *
     * @param data 直播间参数
     */
    private void openLiveRoom(Activity activity, String data) {
        // Catching launch failures here keeps them out of the catch block in handle, so a parse
        // error never leads to a second launch attempt; the user sees a toast instead.
        try {
            CourseRtcActivity.openLiveRoom(activity, data, true);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("不支持的跳转类型");
        }
    }
}
