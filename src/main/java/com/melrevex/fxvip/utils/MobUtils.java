/*
 * QQ and WeChat login and sharing through ShareSDK. login authorizes and fetches the user.
 * createAuthListener turns that result into an id, a type tag and a JSON dump on the UI thread.
 * The share methods accept only QQ, QZone, WeChat and WeChat Moments, and share and safeShare
 * first check that the client app is installed.
 */
package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ViewUtils;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.ui.mine.activity.SafetySettingActivity;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * desc : 第三方分享相关工具类
 */
public class MobUtils {

    /**
     * Any platform other than QQ or WeChat returns without doing anything, so the listener is
     * never called.
     */
    public static void login(Activity activity, String platformName, PlatformActionListener listener) {
        if (!QQ.NAME.equals(platformName) && !Wechat.NAME.equals(platformName)) {
            return;
        }
        Platform qq = ShareSDK.getPlatform(platformName);
        // Clears any stored authorization so the user is asked to authorize again.
        qq.removeAccount(true);
        qq.SSOSetting(false);
        qq.setPlatformActionListener(listener);
        ShareSDK.setActivity(activity);
        qq.showUser(null);//授权并获取用户信息
    }

    /**
     * Returns true only when the share request was issued; a missing client shows an install toast
     * naming QQ or WeChat.
     */
    private static boolean shareToPlatform(Platform platform, Platform.ShareParams params) {
        if (!isSupportedPlatform(platform)) return false;
        platform.SSOSetting(false);
        if (platform.isClientValid()) {
            platform.share(params);
            return true;
        } else if (MyUtils.inArray(platform.getName(), new String[]{QQ.NAME, QZone.NAME})) {
            ToastUtils.showShort("请先安装QQ");
            return false;
        } else if (MyUtils.inArray(platform.getName(), new String[]{Wechat.NAME, WechatMoments.NAME})) {
            ToastUtils.showShort("请先安装微信");
            return false;
        }
        ToastUtils.showShort("请先安装" + platform.getName());
        return false;
    }


    public static PlatformActionListener createAuthListener(ICallBack3<String, String, String> result) {
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                // Results are handled on the UI thread so the callback can touch views.
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // QQ keeps the platform user id as the open id.
                        String openId = platform.getDb().getUserId();
                        String typeText = null;
                        if (TextUtils.equals(platform.getName(), QQ.NAME)) {
                            typeText = "qq";
                        } else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {
                            typeText = "wechat";
                            try {
                                // WeChat replaces it with the unionid from the returned data; a
                                // missing key gives null, and any exception while reading gives an
                                // empty string.
                                openId = (String) data.get("unionid");
                            } catch (Exception e) {
                                LogUtils.logErrorFormat(e, SafetySettingActivity.class.getSimpleName());
                                openId = "";
                            }
                        }
                        // Only QQ and WeChat reach the callback, with the raw data passed along as
                        // JSON.
                        if (typeText != null) {
                            result.onResult(openId, typeText, new Gson().toJson(data));
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Errors are only logged and cancel does nothing, so the callback fires only on
                // success.
                LogUtils.logErrorFormat(throwable, platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        };
    }

    private static boolean isSupportedPlatform(Platform platform) {
        if (platform == null) {
            return false;
        }
        String name = platform.getName();
        return QQ.NAME.equals(name) || QZone.NAME.equals(name) || Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name);
    }


    /**
     * 具体分享sdk的对应平台
     * <p>
     * sdk支持的平台位置 cn.sharesdk.framework.Platform
     */
    public static void share(Platform platform, Platform.ShareParams params) {
        // The success flag is discarded.
        shareToPlatform(platform, params);
    }

    /**
     * 直接调起分享，不检查客户端是否安装
     */
    public static void shareDirect(Platform platform, Platform.ShareParams params) {
        if (!isSupportedPlatform(platform)) return;
        platform.SSOSetting(false);
        platform.share(params);
    }


    /**
     * Also catches any Throwable from the SDK, logs it and shows a failure toast, returning false.
     */
    public static boolean safeShare(Platform platform, Platform.ShareParams decoratedParams) {
        try {
            return shareToPlatform(platform, decoratedParams);
        } catch (Throwable err) {
            LogUtils.logError(err, MobUtils.class.getSimpleName(), "同步调起第三方分享失败");
            ToastUtils.showShort("分享失败，请稍后重试");
            return false;
        }
    }
}
