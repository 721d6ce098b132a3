/*
 * Runs the phone-number one-key login page through PhoneNumberAuthHelper, with QQ, WeChat and
 * password entries as alternatives. initView, and onNewIntent again, builds the helper from the
 * SDK info string, styles its page in configureAuthUi and calls requestLoginToken; tokenListener
 * sends a returned token to presenter.loginOneKey, and most failures open QuickLoginActivity.
 * Third-party results go through platformListener into presenter.loginByMap, keeping the account
 * data in container for BindMobileActivity when the server reports no existing account. Each login
 * path ends in handleLoginSuccess, which posts eventLoginSuccess; that event and eventLoginCancel
 * both close the auth page and finish the activity. onDestroy releases the helper and tells
 * AuthSessionManager whether a user was saved.
 */
package com.melrevex.fxvip.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baserx.ServerException;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.analytics.AnalyticsClock;
import com.melrevex.fxvip.analytics.AppAnalytics;
import com.melrevex.fxvip.analytics.AppLoginType;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.body.OneKeyBody;
import com.melrevex.fxvip.bean.entity.Container;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.push.PushLoginSyncService;
import com.melrevex.fxvip.ui.account.contract.LoginAContract;
import com.melrevex.fxvip.ui.account.model.LoginAModel;
import com.melrevex.fxvip.ui.account.presenter.LoginAPresenter;
import com.melrevex.fxvip.utils.MobUtils;
import com.melrevex.fxvip.utils.UMUtils;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class OneKeyLoginActivity extends BaseAppActivity<LoginAPresenter, LoginAModel> implements LoginAContract.View {

    /**
     * Passed to setProtocolAction in configureAuthUi as the intent action for the auth page's
     * agreement links.
     */
    private static final String privacyAction = "com.melrevex.fxvip.action.ONE_KEY_PRIVACY";

    /**
     * Created in initAuthHelper and set to null in releaseAuthHelper; the event subscribers and
     * requestLoginToken dereference it without a null check.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    private boolean oneKeyAvailable = true;

    /**
     * Mirrors the auth page's agreement checkbox through the UI click listener; it starts false to
     * match setPrivacyState(false) and gates the QQ and WeChat buttons.
     */
    private boolean privacyChecked = false;

    /**
     * Read from the just_take_a_look extra and forwarded unchanged to QuickLoginActivity on every
     * fallback.
     */
    private boolean justTakeALook = false;

    private boolean forLoginResult = false; // 是否需要返回登录结果

    /**
     * Set to ONE_KEY before a one-key request and to WX for WeChat, and left null for QQ.
     * handleLoginSuccess clears it after use, so the login analytics event fires at most once per
     * login and only for these two types.
     */
    @Nullable
    private AppLoginType loginType;
    private PlatformActionListener platformListener;
    /**
     * Holds openid, provider, raw extra data as JSON and unionid in slots 0 to 3, the argument
     * order of BindMobileActivity.start. It stays null until a third-party login completes, so a
     * one-key login never opens the binding screen.
     */
    private Container container;

    /**
     * Becomes true only once the session is stored, and is reported to AuthSessionManager when the
     * activity finishes.
     */
    private boolean userSaved = false;

    /**
     * Detaches every listener and custom view before quitting the login page, so later helper
     * callbacks can no longer reach this activity. Setting the field to null makes a second call
     * do nothing.
     */
    private void releaseAuthHelper() {
        if (authHelper != null) {
            authHelper.setAuthListener(null);
            authHelper.removeAuthRegisterXmlConfig();
            authHelper.removeAuthRegisterViewConfig();
            authHelper.setActivityResultListener(null);
            authHelper.setUIClickListener(null);
            authHelper.quitLoginPage();
            authHelper = null;
        }
    }

    /**
     * Dark status-bar icons, matching the white status bar set in the auth UI config.
     */
    private int getStatusBarUiFlag() {
        return View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    private void configureAuthUi() {
        // An empty payload leaves jsonObject null, and malformed JSON yields an empty object whose
        // optBoolean returns false.
        authHelper.setUIClickListener((code, context, jsonObj) -> {
            JSONObject jsonObject;
            try {
                if (!TextUtils.isEmpty(jsonObj)) {
                    jsonObject = new JSONObject(jsonObj);
                } else {
                    jsonObject = null;
                }
            } catch (JSONException e) {
                jsonObject = new JSONObject();
            }

            switch (code) {
                // 协议勾选框状态变化
                case "700003":
                    // Keeps privacyChecked in step with the checkbox, since the third-party
                    // buttons live in a custom layout and cannot query the SDK's own checkbox.
                    privacyChecked = jsonObject.optBoolean("isChecked");
                    break;
            }

        });

        authHelper.removeAuthRegisterXmlConfig();
        // Removing first leaves exactly one registered custom layout each time configureAuthUi
        // runs, for example after onNewIntent.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.other_login_layout, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The quick-login and QQ entries are hidden and the password entry is
                        // shown on the auth page.
                        findViewById(R.id.tv_quick_login).setVisibility(View.GONE);
                        findViewById(R.id.tv_qq_login).setVisibility(View.GONE);
                        findViewById(R.id.tv_pwd_login).setVisibility(View.VISIBLE);

                        // Every exit path calls ClickTracker, including the early return when the
                        // agreement is unchecked; the login result comes back through
                        // platformListener.
                        findViewById(R.id.tv_qq_login).setOnClickListener(v -> {
                            if (!privacyChecked) {
                                ToastUtils.show(getResources().getString(R.string.please_agree));
                                ClickTracker.trackViewOnClick(v);
                                return;
                            }

                            MobUtils.login(OneKeyLoginActivity.this, QQ.NAME, platformListener);
                            ClickTracker.trackViewOnClick(v);
                        });

                        findViewById(R.id.tv_wechat_login).setOnClickListener(v -> {
                            // WeChat checks installation before the agreement, so a user without
                            // WeChat sees the install prompt even if the box is unchecked.
                            if (!ValidateUtil.isWechatInstalled(OneKeyLoginActivity.this)) {
                                ToastUtils.show(getResources().getString(R.string.please_install_wechat));
                                ClickTracker.trackViewOnClick(v);
                                return;
                            }

                            if (!privacyChecked) {
                                ToastUtils.show(getResources().getString(R.string.please_agree));
                                ClickTracker.trackViewOnClick(v);
                                return;
                            }

                            MobUtils.login(OneKeyLoginActivity.this, Wechat.NAME, platformListener);
                            ClickTracker.trackViewOnClick(v);
                        });

                        // Opens the password login screen on top of this activity without
                        // finishing it.
                        findViewById(R.id.tv_pwd_login).setOnClickListener(v -> {
                            LoginActivity.start(OneKeyLoginActivity.this);
                            ClickTracker.trackViewOnClick(v);
                        });

                        View ivQuit = findViewById(R.id.iv_quit);
                        ivQuit.setVisibility(View.VISIBLE);
                        // Posts eventLoginCancel rather than finishing directly; the subscriber in
                        // initView quits the auth page, sets RESULT_CANCELED if needed and
                        // finishes.
                        ivQuit.setOnClickListener(v -> {
                            rxManager.postEvent(AppConstant.eventLoginCancel, null);
                            ClickTracker.trackViewOnClick(v);
                        });
                    }
                })
                .build());

        // On API 26 the page orientation follows the activity below it and elsewhere stays sensor
        // portrait, the same version split used in initBeforeContent. The privacy alert is shown
        // when the login button is pressed with the box unchecked, and confirming it logs in
        // automatically.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 页面相关
                .setScreenOrientation(Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setAuthPageActIn("act_fade_in_bottom", "act_fade_out_bottom")
                .setAuthPageActOut("act_fade_in_bottom", "act_fade_out_bottom")
                .setPageBackgroundDrawable(new ColorDrawable(Color.WHITE))
                .setStatusBarColor(Color.WHITE)
                .setStatusBarHidden(false)
                .setBottomNavColor(Color.WHITE)
                .setStatusBarUIFlag(getStatusBarUiFlag())
                .setLightColor(true)
                // H5相关
                .setProtocolAction(privacyAction)
                .setPackageName("com.melrevex.fxvip")
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(ContextCompat.getColor(this, R.color.color_title))
                .setWebSupportedJavascript(true)
                // 导航栏相关
                .setNavHidden(true)
                // Logo相关
                .setLogoWidth(125)
                .setLogoHeight(125)
                .setLogoOffsetY(22)
                .setLogoImgDrawable(null)
                // 口号相关
                .setSloganTextSizeDp(12)
                .setSloganTextColor(ContextCompat.getColor(this, R.color.color_text))
                .setSloganOffsetY(80)
                .setSloganText("新用户注册登录后可免费领取公开课")
                // 手机号相关
                .setNumberColor(ContextCompat.getColor(this, R.color.color_title))
                .setNumberSizeDp(24)
                .setNumFieldOffsetY(197)
                // 登录按钮相关
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.login_btn_bg))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSizeDp(16)
                .setLogBtnOffsetY(262)
                .setLogBtnToastHidden(true)
                // 切换登录方式相关
                .setSwitchAccText("验证码登录")
                .setSwitchAccTextSizeDp(15)
                .setSwitchOffsetY(326)
                .setSwitchAccTextColor(ContextCompat.getColor(this, R.color.color_subtitle))
                // 协议相关
                .setAppPrivacyOne("《用户协议》", AppConstant.userAgreementBackupUrl)
                .setAppPrivacyTwo("《隐私政策》", AppConstant.policyUrl)
                .setAppPrivacyColor(ContextCompat.getColor(this, R.color.color_title), ContextCompat.getColor(this, R.color.color_theme))
                .setPrivacyOffsetY(372)
                .setPrivacyState(false)
                .setProtocolGravity(Gravity.CENTER)
                .setPrivacyTextSizeDp(12)
                .setPrivacyMargin(25)
                .setPrivacyBefore("我已阅读并同意")
                .setCheckboxHidden(false)
                .setCheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_check_blue))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_check_no))
                .setProtocolLayoutGravity(Gravity.CENTER_VERTICAL)
                // 供应商协议
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.1f)
                .setPrivacyAlertWidth(290)
                .setPrivacyAlertHeight(208)
                .setPrivacyAlertCornerRadiusArray(new int[]{10, 10, 10, 10})
                .setPrivacyAlertTitleTextSize(18)
                .setPrivacyAlertTitleColor(Color.BLACK)
                .setPrivacyAlertContentTextSize(16)
                .setPrivacyAlertContentColor(Color.BLUE)
                .setPrivacyAlertContentBaseColor(Color.parseColor("#FF434649"))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentVerticalMargin(10)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertEntryAnimation("in_activity")
                .setPrivacyAlertExitAnimation("out_activity")
                .setPrivacyAlertBtnWidth(117)
                .setPrivacyAlertBtnHeigth(44)
                .setPrivacyAlertBtnBackgroundImgDrawable(getAlertButtonBackground())
                .setPrivacyAlertCloseBtnShow(true)
                .create());
    }

    /**
     * A failure to store the session is reported, turned into a ServerException and stops here, so
     * push sync, analytics and the success event never run. A push-sync failure is only printed
     * and the login still completes. Analytics need both a loginType and user_info. Clearing
     * loginType keeps a later login from reusing a stale type, and the posted event finishes this
     * activity.
     */
    private void handleLoginSuccess(LoginBean result) throws ServerException {
        try {
            AuthSessionManager.updateSession(result);
            userSaved = true;
        } catch (Exception exception) {
            UMUtils.Companion.reportException(this, exception);
            throw new ServerException(com.melrevex.fxvip.api.Error.UNKNOWN.getCode(), "保存用户数据出错，请清除数据后重试");
        }

        try {
            PushLoginSyncService.onLoginSuccess(this, result);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (loginType != null && result.getUser_info() != null) {
            AppAnalytics.trackAppLogin(result.getUser_info().getMobile(), loginType, AnalyticsClock.INSTANCE.formatCurrentTime());
        }

        loginType = null;

        rxManager.postEvent(AppConstant.eventLoginSuccess, null);
    }

    /**
     * Prepares the session manager before the activity exists. No for_login_result extra is set
     * here, so forLoginResult stays false for callers of this method.
     */
    public static void start(Activity activity, boolean justTakeALook) {
        AuthSessionManager.prepareForLoginFlow();
        Intent intent = new Intent(activity, OneKeyLoginActivity.class);
        intent.putExtra("just_take_a_look", justTakeALook);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.act_fade_in_bottom, R.anim.act_fade_out_bottom);
    }

    @Override
    protected void initBeforeContent() {
        // On API 26 the activity is not pushed onto the AppManager stack, the same version
        // special-cased for screen orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            AppManager.getInstance().pushActivity(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_login_layout;
    }

    /**
     * Only error type 61097 is handled, and only when a third-party login has filled container;
     * any other error is ignored by this view.
     */
    @Override
    public void onError2(int errorType, String message) {
        // 第三方账号未绑定手机号
        if (errorType == 61097) {
            if (container != null) {
                BindMobileActivity.start(this, (String) container.getValue(0),
                        (String) container.getValue(1),
                        (String) container.getValue(2),
                        (String) container.getValue(3));
            }
        }
    }

    @Override
    public void initData() {
        // The presenter must be attached before the token and platform callbacks call loginOneKey
        // or loginByMap.
        presenter.attach(this, model);
    }

    @Override
    protected ImmersionBar initImmersionBarConfig() {
        return super.initImmersionBarConfig()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false);
    }


    @Override
    public void showCodeResult(BaseBean result) {

    }

    @Override
    public boolean isClipboardEnabled() {
        return false;
    }

    /**
     * When the result's exists flag is 1 the user is logged in. Otherwise, after a third-party
     * login, the stored container opens account binding. A one-key result without that flag leaves
     * the page open with the dialog dismissed.
     */
    @Override
    public void onLoginSuccess(LoginBean result) {
        stopLoading();

        if (result != null && result.getUser_info() != null) {
            PushLoginSyncService.onLogin(this, result);
        }

        if (result.getExists() == 1) {
            handleLoginSuccess(result);
        } else if (container != null) {
            BindMobileActivity.start(this, (String) container.getValue(0),
                    (String) container.getValue(1),
                    (String) container.getValue(2),
                    (String) container.getValue(3));
        }
    }

    @Override
    public void initView() {
        // The events are subscribed before the helper is built, so a cancel posted from the auth
        // page or tokenListener reaches the handlers. If initAuthHelper fails it has already
        // started QuickLoginActivity and finished, hence the early return.
        showLoadingDialog();
        justTakeALook = getIntent().getBooleanExtra("just_take_a_look", false);
        forLoginResult = getIntent().getBooleanExtra("for_login_result", false);

        rxManager.subscribeEvent(AppConstant.eventLoginSuccess, new Action1<Object>() {
            @Override
            public void call(Object o) {
                authHelper.quitLoginPage();
                // A result is set only when the starting intent carried for_login_result, so
                // callers using startActivityForResult get RESULT_OK.
                if (forLoginResult) {
                    setResult(RESULT_OK, null);
                }
                finish();
            }
        });

        rxManager.subscribeEvent(AppConstant.eventLoginCancel, new Action1<Object>() {
            @Override
            public void call(Object o) {
                authHelper.quitLoginPage();
                if (forLoginResult) {
                    setResult(RESULT_CANCELED, null);
                }
                finish();
            }
        });

        platformListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                try {
                    // For WeChat, the unionid and openid come from the exported platform data.
                    // getString throws when either key is missing, and the catch below then stops
                    // the login with a toast. QQ uses the platform user id as unionid and has no
                    // openid, so slot 0 is null for QQ.
                    JSONObject dbJson = new JSONObject(platform.getDb().exportData());

                    // The raw user data from the platform travels to the server under extra_data
                    // next to the identifiers.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("extra_data", hashMap);

                    if (TextUtils.equals(platform.getName(), QQ.NAME)) {
                        map.put("unionid", platform.getDb().getUserId());
                        map.put("provider", "qq");
                    } else if (TextUtils.equals(platform.getName(), Wechat.NAME)) {
                        map.put("unionid", dbJson.getString("unionid"));
                        map.put("provider", "wechat");
                        map.put("openid", dbJson.getString("openid"));
                    } else {
                        // Platforms other than QQ and WeChat are dropped without a message.
                        return;
                    }

                    // QQ leaves loginType null, so handleLoginSuccess skips analytics for QQ
                    // logins.
                    loginType = TextUtils.equals(platform.getName(), Wechat.NAME) ? AppLoginType.WX : null;
                    // The container is filled before the request so onLoginSuccess or onError2 can
                    // open binding with the same identifiers. For QQ slot 0 holds null.
                    container = new Container();
                    container.putValue(0, map.get("openid"));
                    container.putValue(1, map.get("provider"));
                    container.putValue(2, new Gson().toJson(hashMap));
                    container.putValue(3, map.get("unionid"));

                    // Posted to the UI thread before calling the presenter, as is the failure
                    // toast below.
                    runOnUiThread(() -> loginWithMap(map));
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> ToastUtils.show("登录失败，请重试"));
                }
            }

            private void loginWithMap(HashMap<String, Object> map) {
                presenter.loginByMap(map);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Errors are only logged and cancels are ignored, so the auth page stays open for
                // another attempt.
                LogUtils.logErrorFormat(throwable, platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        };

        // The same SDK info string is passed again in onNewIntent; a change to one must be made to
        // both.
        String authSdkInfo = "NJNiMqGdS/iLlzMF4E6La00J0F43GY0MY3FCbmjVf0RqlZOT32Qp3jDINoQC4dKSUPhj1CCDKzfe35wMi+PTMExaz+kX8Ta3ULRyHMHb+QOJsYcdCDrSvsKzcJB7mkKpuAi9aBc6FENnVYDSuG7yA9eRQEdxM2Sb1t4PmTtixI+nFmb80Q9etIuJk6MMIm1Rii9JzIY84MfgBUdulrniFj9rO6yqHSud24DJT0zBunhLSrJi2xWgzqlaZbCThDMaGsNMKKB3Gl8QAynVqc/C02QB7DspbU2f40NAAIkK5wJMQvdmHEeAzq==";
        initAuthHelper(authSdkInfo);
        if (authHelper == null) {
            return;
        }
        configureAuthUi();
        // Shows the loading dialog and asks for a token with a 5000 timeout value; the answer
        // arrives in tokenListener.
        requestLoginToken(5000);
    }

    /**
     * Skipped once the activity is destroyed, because a callback can arrive late; any exception
     * from the dialog is printed, not rethrown.
     */
    public void showLoadingDialog() {
        try {
            if (!isDestroyed()) {
                YtLoadingDialog.showLoading(this, "加载中", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bounds are set to the drawable's minimum size before it is handed to the privacy alert
     * button.
     */
    public Drawable getAlertButtonBackground() {
        Drawable drawable = getResources().getDrawable(R.drawable.shape_solid_theme_r4);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the dev environment runs the quick-mode callback, the password login opens and this
        // activity finishes; super.onCreate still runs afterwards.
        DevEnvironmentConfig.runQuickMode(new DevEnvironmentConfig.QuickModeFunctions() {
            @Override
            public void invoke(@Nullable Object... args) {
                LoginActivity.start(OneKeyLoginActivity.this);
                finish();
            }
        });
        // Turns off the default enter animation; start already applied the bottom fade on the
        // caller.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        releaseAuthHelper();

        // isFinishing separates a real exit from a destroy caused by a configuration change, so
        // the session manager is told the outcome only once.
        if (isFinishing()) {
            AuthSessionManager.onReloginFinished(userSaved);
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old helper is torn down and an identical one built and asked for a token. The extras
        // are not read again, so justTakeALook and forLoginResult keep their first values, and the
        // event subscriptions from initView remain.
        releaseAuthHelper();

        String authSdkInfo = "NJNiMqGdS/iLlzMF4E6La00J0F43GY0MY3FCbmjVf0RqlZOT32Qp3jDINoQC4dKSUPhj1CCDKzfe35wMi+PTMExaz+kX8Ta3ULRyHMHb+QOJsYcdCDrSvsKzcJB7mkKpuAi9aBc6FENnVYDSuG7yA9eRQEdxM2Sb1t4PmTtixI+nFmb80Q9etIuJk6MMIm1Rii9JzIY84MfgBUdulrniFj9rO6yqHSud24DJT0zBunhLSrJi2xWgzqlaZbCThDMaGsNMKKB3Gl8QAynVqc/C02QB7DspbU2f40NAAIkK5wJMQvdmHEeAzq==";
        initAuthHelper(authSdkInfo);
        if (authHelper == null) {
            return;
        }
        configureAuthUi();
        requestLoginToken(5000);
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * Requires a non-null authHelper, which both callers check after initAuthHelper.
     */
    public void requestLoginToken(int time) {
        showLoadingDialog();
        authHelper.getLoginToken(getApplicationContext(), time);
    }

    public void initAuthHelper(String authSdkInfo) {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                // Both loaders are dismissed first, since each code path below either returns or
                // shows the dialog again.
                stopLoading();
                authHelper.hideLoginLoading();
                TokenRet tokenRet = null;
                try {
                    tokenRet = TokenRet.fromJson(result);
                    if ("600001".equals(tokenRet.getCode())) {
                        // 无需处理
                    }
                    // Code 600000 carries the token, which is wrapped in OneKeyBody. loginType is
                    // set before the request so handleLoginSuccess can attribute the login; any
                    // parse exception is printed and the page stays open.
                    if ("600000".equals(tokenRet.getCode())) {
                        OneKeyBody body = new OneKeyBody();
                        body.token = tokenRet.getToken();
                        showLoadingDialog();
                        OneKeyLoginActivity.this.loginType = AppLoginType.ONE_KEY;
                        presenter.loginOneKey(body);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String result) {
                // Known codes get a toast before falling through to QuickLoginActivity. Code
                // 700000 instead posts eventLoginCancel and returns without the fallback. Any
                // other code, or an unparseable result, goes to QuickLoginActivity silently while
                // this activity stays open.
                oneKeyAvailable = false;
                stopLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(result);
                    if ("600008".equals(tokenRet.getCode())) {
                        ToastUtils.show("移动网络未开启，请开启后重试");
                    } else if ("600005".equals(tokenRet.getCode())) {
                        ToastUtils.show("当前网络环境不安全，建议切换到其他登录方式");
                    } else if ("600011".equals(tokenRet.getCode())) {
                        ToastUtils.show("系统错误，建议切换到其他登录方式");
                    } else if ("600015".equals(tokenRet.getCode())) {
                        ToastUtils.show("系统错误，建议切换到其他登录方式");
                    } else if ("700000".equals(tokenRet.getCode())) {
                        rxManager.postEvent(AppConstant.eventLoginCancel, null);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                QuickLoginActivity.start(OneKeyLoginActivity.this, justTakeALook);
            }
        };

        try {
            // getInstance registers tokenListener, and SDK logging is turned on. If any step
            // throws, the user is sent to QuickLoginActivity and this activity finishes, so
            // callers must check authHelper before using it.
            authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
            authHelper.getReporter().setLoggerEnable(true);
            authHelper.setAuthSDKInfo(authSdkInfo);
        } catch (Throwable t) {
            LogUtils.logDebugFormat(t.getMessage());
            QuickLoginActivity.start(OneKeyLoginActivity.this, justTakeALook);
            finish();
        }

    }

}
