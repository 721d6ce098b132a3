package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.easefun.polyv.liveecommerce.scenes.PLVECLiveEcommerceActivity;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.po.PolyvViewerInfo;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.ServerException;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.common.security.CodeSecurity;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.analytics.LiveViewActivityTracker;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveInfoBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.RtcRecordBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.pelrinex.livescenes.config.PLVLiveChannelType;
import com.pelrinex.livescenes.feature.login.IPLVSceneLoginManager;
import com.pelrinex.livescenes.feature.login.PLVLiveLoginResult;
import com.pelrinex.livescenes.feature.login.PLVPlaybackLoginResult;
import com.pelrinex.livescenes.feature.login.PLVSceneLoginManager;
import com.pelrinex.livescenes.playback.video.PLVPlaybackListType;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class TorlevoUtils {
    private static String liveAppId;
    private static String accountId;
    private static String accountToken;
    public static boolean initialized;
    public static final String LOGIN_INFO_ERROR_TEXT = "登录用户信息异常";
    public static final String NOT_LOGGED_IN_TEXT = "未登录用户";
    public static final String EMPTY_USER_INFO_TEXT = "用户信息为空";
    public static final String UNINITIALIZED_USER_INFO_TEXT = "用户信息未初始化";

    private static String getUserFace() {
        return AppCache.getInstance().getSummary().getFace();
    }

    public static String getViewerId() {
        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        if (summary == null) {
            return MyUtils.isLoggedIn() ? LOGIN_INFO_ERROR_TEXT : NOT_LOGGED_IN_TEXT;
        }
        return "" + summary.getId();
    }

    public static String getViewerName() {
        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        return summary == null || summary.getNickname() == null ? "" : summary.getNickname();
    }

    private static void setupAccount(String accountId, String accountToken) {
        PLVLiveChannelConfigFiller.setupAccount(liveAppId, accountId, accountToken);
    }

    /**
     * 初始化保利威SDK
     */
    public static Subscription initTorlevoSdk(ICallBack1<String> todo, boolean forceReload) {
        if (forceReload || !initialized) {
            initialized = true;
            // 设为占位用户信息，会在有真实用户时进行覆盖
            TorlevoUtils.setViewerInfo(UNINITIALIZED_USER_INFO_TEXT, UNINITIALIZED_USER_INFO_TEXT);

            // 直播sdk参数初始化
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
            boolean isPolyOpen = SPUtils.getInstance().getBoolean("isPolyOpen", true);
            sp.edit().putBoolean("torlevo.pref.using_media_codec", isPolyOpen).apply();

            PLVLiveSDKConfig.init(new PLVLiveSDKConfig.Parameter((Application) BaseApplication.getAppContext())
                    .isOpenDebugLog(LogUtils.debugMode)
                    .isEnableHttpDns(false)
            );
            SPUtils.getInstance().remove("plv_config");
            // 回放sdk初始化
            PolyvSDKClient.getInstance().initSetting(BaseApplication.getAppContext());

            // 设置用户信息
            if (AppCache.getInstance().getSummary() == null) {
                setViewerInfoForLoginState();
            } else {
                setViewerInfoFromUser();
            }
            if (todo != null) {
                todo.todo("");
            }
            return Subscriptions.unsubscribed();


        }
        return Subscriptions.unsubscribed();
    }

    interface TorlevoConfigListener {
        void onConfigLoaded(String[] config);
    }

    public static void setViewerInfoForLoginState() {
        if (MyUtils.isLoggedIn()) {
            setViewerInfo(LOGIN_INFO_ERROR_TEXT, LOGIN_INFO_ERROR_TEXT);
        } else {
            setViewerInfo(NOT_LOGGED_IN_TEXT, NOT_LOGGED_IN_TEXT);
        }
    }

    public static void setViewerInfoFromUser() {
        String viewerId = getViewerId();
        String viewerName = getViewerName();
        setViewerInfo(
                TextUtils.isEmpty(viewerId) ? EMPTY_USER_INFO_TEXT : viewerId,
                TextUtils.isEmpty(viewerName) ? EMPTY_USER_INFO_TEXT : viewerName
        );
    }

    private static void setViewerInfo(String viewerId, String viewerName) {
        PolyvViewerInfo viewerInfo = new PolyvViewerInfo();
        viewerInfo.setViewerId(viewerId);
        viewerInfo.setViewerName(viewerName);
        PolyvSDKClient.getInstance().setViewerInfo(viewerInfo);
    }

    public static void enterLive(Activity context, @NonNull LiveInfoBean lessonData, String from) {
        VideoPositionUploadUtil.setFrom(from);
        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        if (summary != null && summary.getId() != 0) {
            PLVLiveChannelConfigFiller.setIsLive(true);
            String userId = "" + summary.getId();
            PLVLiveChannelConfigFiller.setupUser(userId, summary.getNickname());
            PLVLiveChannelConfigFiller.setupChannelId(lessonData.getLiving().getChannel());
            if (!TextUtils.isEmpty(liveAppId)) {
                currentLiveInfo = lessonData;
                launchLiveScene(context, lessonData, from, liveAppId, accountId, accountToken);
            } else {
                fetchLiveConfig(config -> launchLiveAfterConfig(lessonData, context, from, config));
            }
        } else {
            ToastUtils.showShort("账号异常,请重新登录");
        }
    }

    private static void launchLiveAfterConfig(LiveInfoBean data, Activity context, String from, String[] config) {
        if (config == null) {
            return;
        }
        currentLiveInfo = data;
        setupAccount(config[1], config[2]);
        launchLiveScene(context, data, from, liveAppId, accountId, accountToken);
    }

    private static void fetchLiveConfig(@NonNull TorlevoConfigListener listener) {
        Api.getService(OpenService.class).getTorlevoLivingConf()
                .map(TorlevoUtils::parseLiveConfig)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onNext(String[] configArray) {
                        setLiveAppId(configArray[0]);
                        setAccountId(configArray[1]);
                        setAccountToken(configArray[2]);
                        listener.onConfigLoaded(configArray);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort(getErrorMessage(e));
                        logConfigError(e);
                        listener.onConfigLoaded(null);
                    }
                });
    }

    private static void logConfigError(Throwable e) {
        logConfigFailure(e);
    }

    private static void logConfigFailure(Throwable throwable) {
        Throwable rootCause = getRootCause(throwable);
        StringBuilder builder = new StringBuilder("PLVTrack torlevo_living_conf failed");
        builder.append(", envBaseUrl=").append(DevEnvironmentConfig.getBaseUrl());
        builder.append(", type=")
                .append(throwable == null ? "null" : throwable.getClass().getSimpleName());
        builder.append(", msg=")
                .append(throwable == null ? "null" : throwable.getMessage());
        builder.append(", rootType=")
                .append(rootCause == null ? "null" : rootCause.getClass().getSimpleName());
        builder.append(", rootMsg=")
                .append(rootCause == null ? "null" : rootCause.getMessage());
        if (rootCause instanceof ServerException) {
            builder.append(", code=").append(((ServerException) rootCause).getCode());
        }
        LogUtils.logDebugFormat(builder.toString());
    }

    private static Throwable getRootCause(Throwable throwable) {
        Throwable current = throwable;
        int depth = 0;
        while (current != null && current.getCause() != null && current.getCause() != current && depth < 8) {
            Throwable next = current.getCause();
            if ("OnNextValue".equals(next.getClass().getSimpleName())) {
                break;
            }
            current = next;
            depth++;
        }
        return current != null ? current : throwable;
    }

    private static String getErrorMessage(Throwable throwable) {
        return getLiveAuthErrorMessage(throwable);
    }

    private static String getLiveAuthErrorMessage(Throwable throwable) {
        Throwable rootCause = getRootCause(throwable);
        if (rootCause instanceof ServerException) {
            int code = ((ServerException) rootCause).getCode();
            if (code == 50021 || code == 50015 || code == 50022 || code == 403) {
                return "登录失效，请重新登录";
            }
            return "直播授权失败，请稍后重试";
        }
        if (rootCause instanceof UnknownHostException
                || rootCause instanceof ConnectException
                || rootCause instanceof SocketTimeoutException) {
            return "网络异常，请检查后重试";
        }
        if (rootCause instanceof IllegalStateException) {
            return "直播配置异常，请稍后重试";
        }
        return "直播授权失败，请稍后重试";
    }

    private static String[] parseLiveConfig(BaseBean baseBean) {
        if (baseBean == null || TextUtils.isEmpty((CharSequence) baseBean.getData())) {
            throw new IllegalStateException("torlevo_living_conf data empty");
        }
        String decrypted = CodeSecurity.decryptAes((String) baseBean.getData());
        if (TextUtils.isEmpty(decrypted)) {
            throw new IllegalStateException("torlevo_living_conf decrypt failed, " + CodeSecurity.getLastDecryptStatus());
        }
        String configText = decrypted
                .replaceAll("\u0000", "")
                .trim();
        if (TextUtils.isEmpty(configText)) {
            throw new IllegalStateException("torlevo_living_conf config empty");
        }
        String[] configArray = configText.split(",");
        if (configArray.length < 3
                || TextUtils.isEmpty(configArray[0])
                || TextUtils.isEmpty(configArray[1])
                || TextUtils.isEmpty(configArray[2])) {
            throw new IllegalStateException("torlevo_living_conf format invalid");
        }
        return new String[]{configArray[0], configArray[1], configArray[2]};
    }

    private static void launchLiveScene(Activity context, @NonNull LiveInfoBean data, String from, String appId, String accountId, String accountToken) {
        PLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        Bundle bundle = LiveViewActivityTracker.buildContextBundle(context, from, data.getLiving().getName());
        sceneLoginManager.loginLiveNew(
                accountId,
                accountToken,
                appId,
                data.getLiving().getChannel(),
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult result) {
                        PLVLiveChannelType channelType = result.getChannelTypeNew();

                        if (data.getLiving().getLive_mode() == 1) {
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchLive(
                                        context,
                                        data.getLiving().getChannel(),
                                        channelType,
                                        getViewerId(),
                                        getViewerName(),
                                        getLoginFace(),
                                        bundle
                                );
                                if (!launchResult.isSuccess()) {
                                    com.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        } else if (data.getLiving().getLive_mode() == 2) {
                            if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelType)) {
                                PLVLaunchResult launchResult = PLVECLiveEcommerceActivity.launchLive(
                                        context,
                                        data.getLiving().getChannel(),
                                        channelType,
                                        data.getLiving().getUuid(),
                                        getViewerId(),
                                        getViewerName(),
                                        getLoginFace(),
                                        bundle
                                );
                                if (!launchResult.isSuccess()) {
                                    com.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                            }
                        }

                        // 上报观看记录
                        triggerLiveReport();
                    }

                    @Override
                    public void onLoginFailed(String errorMessage, Throwable throwable) {
                        com.blankj.utilcode.util.ToastUtils.showShort(errorMessage);
                    }
                }

        );
    }

    /**
     * 进入直播间（统一方法）
     */
    public static void joinLive(
            @NonNull Activity context,
            @NonNull RtcRecordBean live,
            String from,
            Bundle bundle,
            @NonNull JoinTorlevoListener joinTorlevoListener) {

        LoginBean.SummaryBean summary = AppCache.getInstance().getSummary();
        if (summary == null || summary.getId() == 0) {
            ToastUtils.showShort("账号异常,请重新登录");
            joinTorlevoListener.onJoinResult(false);
            return;
        }


        if (!TextUtils.isEmpty(liveAppId)) {
            joinPlayback(context, from, live, bundle, joinTorlevoListener);
        } else {
            fetchLiveConfig(config -> joinPlaybackAfterConfig(context, from, live, bundle, joinTorlevoListener, config));
        }
    }

    public static void joinLiveSimple(
            @NonNull Activity context,
            @NonNull RtcRecordBean live,
            String from,
            @NonNull JoinTorlevoListener listener
    ) {
        joinLive(context, live, from, null, listener);
    }

    private static void joinPlaybackAfterConfig(Activity context, String from, RtcRecordBean live, Bundle bundle,
            JoinTorlevoListener listener, String[] config) {
        if (config == null) {
            listener.onJoinResult(false);
            return;
        }
        setupAccount(config[1], config[2]);
        joinPlayback(context, from, live, bundle, listener);
    }

    /**
     * 进入回放
     */
    private static void joinPlayback(Activity context, String from, @NonNull RtcRecordBean live, Bundle bundle, JoinTorlevoListener listener) {
        PLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        String channelId;
        String videoId;
        channelId = live.getPlv_channel();
        videoId = live.getVideo_id();
        sceneLoginManager.loginPlaybackNew(
                accountId, accountToken, liveAppId, channelId, videoId,
                new IPLVSceneLoginManager.OnLoginListener<PLVPlaybackLoginResult>() {
                    @Override
                    public void onLoginSuccess(PLVPlaybackLoginResult result) {
                        PLVLiveChannelType channelType = result.getChannelTypeNew();

                        if (live.getLive_mode() == 1 || checkEcommerceDetail(live)) {
                            if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                PLVLaunchResult launchResult = PLVLCCloudClassActivity.launchPlayback(
                                        context,
                                        from,
                                        channelId,
                                        channelType,
                                        videoId,
                                        null,
                                        getViewerId(),
                                        getViewerName(),
                                        getLoginFace(),
                                        PLVPlaybackListType.PLAYBACK,
                                        bundle
                                );
                                listener.onJoinResult(launchResult.isSuccess());
                                if (!launchResult.isSuccess()) {
                                    com.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                            } else {
                                listener.onJoinResult(false);
                                com.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                            }
                        } else if (live.getLive_mode() == 2) {
                            if (PLVLiveScene.isLiveEcommerceSceneSupportType(channelType)) {
                                PLVLaunchResult launchResult = PLVECLiveEcommerceActivity.launchPlayback(
                                        context,
                                        channelId,
                                        videoId,
                                        getViewerId(),
                                        getViewerName(),
                                        getLoginFace(),
                                        PLVPlaybackListType.PLAYBACK,
                                        bundle
                                );
                                if (!launchResult.isSuccess()) {
                                    com.blankj.utilcode.util.ToastUtils.showShort(launchResult.getErrorMessage());
                                }
                                listener.onJoinResult(launchResult.isSuccess());
                            } else {
                                listener.onJoinResult(false);
                                com.blankj.utilcode.util.ToastUtils.showShort(R.string.plv_scene_login_toast_liveecommerce_no_support_type);
                            }
                        } else {
                            listener.onJoinResult(false);
                        }
                    }

                    @Override
                    public void onLoginFailed(String errorMessage, Throwable throwable) {
                        listener.onJoinResult(false);
                        com.blankj.utilcode.util.ToastUtils.showShort(errorMessage);
                    }
                }
        );
    }

    private static boolean checkEcommerceDetail(RtcRecordBean live) {
        return isLiveEcommerceDetail(live);
    }

    private static boolean isLiveEcommerceDetail(RtcRecordBean live) {
        if (live.getLive_mode() == 2) {
            try {
                if (live.getExtra_data() != null
                        && live.getExtra_data().plv_video_detail != null
                ) {
                    double playerwidth = live.getExtra_data().plv_video_detail.playerwidth;
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取进入直播间的用户头像
     */
    private static String getLoginFace() {
        return getUserFace();
    }

    private static void triggerLiveReport() {
        reportLiveEntry();
    }

    public interface JoinTorlevoListener {
        void onJoinResult(boolean success);
    }

    private static LiveInfoBean currentLiveInfo;

    // 存储配置后的参数
    private static void setLiveAppId(String appId) {
        liveAppId = appId;
    }

    private static void setAccountId(String id) {
        accountId = id;
    }

    private static void setAccountToken(String token) {
        accountToken = token;
    }

    private static void reportLiveEntry() {
        VideoBody videoBody = new VideoBody();
        videoBody.mold = 2;
        videoBody.classroom = currentLiveInfo.getLiving().getClassroom() + "";

        Api.getService(ApiService.class).recordCourseWatch(
                "", "", "", videoBody, SensorsDataUtil.getPresetPropertiesJson(),
                SensorsDataUtil.getCommonProperties(), ""
        ).map(baseBean -> baseBean).compose(RxSchedulers.ioMain())
                .subscribe(baseBean -> { }, Throwable::printStackTrace);
        // 唤起首页消息
        new RxManager().postEvent(AppConstant.eventSaveMessage, "");

    }
}
