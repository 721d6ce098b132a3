/*
 * Application entry point that registers global pull-to-refresh header and footer factories at
 * class load, installs MultiDex, and in onCreate starts push, logging, auth, networking and SDKs.
 * onCreate first decides from the process name whether it runs in the main process. Auth session
 * restore, GC sampling, the Torlevo SDK, full log setup and startup log collection run only there.
 * SDKs that need user consent start only when the stored privacy-agreement flag is true. The two
 * boolean flags are plain process-local state exposed through getters and setters.
 */
package com.melrevex.fxvip.app;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.melrevex.common.auth.AuthSessionBridge;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.http.Api;
import com.melrevex.common.http.NetworkApi;
import com.melrevex.fxvip.api.ApiProvider;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.logcollect.LogCollectManager;
import com.melrevex.fxvip.push.PushManager;
import com.melrevex.fxvip.push.PushProviderInstaller;
import com.melrevex.fxvip.utils.AMapUtils;
import com.melrevex.fxvip.utils.BuglyUtils;
import com.melrevex.fxvip.utils.ChannelUtils;
import com.melrevex.fxvip.utils.LateInitUtils;
import com.melrevex.fxvip.utils.PinyinUtils;
import com.melrevex.fxvip.utils.TorlevoUtils;
import com.melrevex.fxvip.utils.ProgressUtils;
import com.melrevex.fxvip.utils.UpdateUtil;
import com.melrevex.fxvip.utils.diagnostics.GcRuntimeSampler;
import com.melrevex.fxvip.widget.YtRefreshHeader;
import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import dagger.hilt.android.HiltAndroidApp;

/**
 * Hilt generates the Hilt_AppApplication superclass, which builds the singleton component and
 * injects this instance when super.onCreate() runs.
 */
@HiltAndroidApp
public class AppApplication extends Hilt_AppApplication {
    /**
     * Defaults to true and changes only through setMainProcess.
     */
    private boolean mainProcess = true;
    // Set by the main screen's network watchdog; the player reads it to keep progress offline.
    private boolean netConnected = true;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This factory is registered in the class's static initializer, so every
            // SmartRefreshLayout without its own header gets a YtRefreshHeader before any activity
            // inflates one.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new YtRefreshHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // The default footer is a ClassicsFooter with its drawable size set to 20.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    public boolean getMainProcess() {
        return mainProcess;
    }

    public void setMainProcess(boolean mainProcess) {
        this.mainProcess = mainProcess;
    }

    public boolean isNetConnected() {
        return netConnected;
    }

    public void setNetConnected(boolean netConnected) {
        this.netConnected = netConnected;
    }

    private void initDeferred() {
    }

    private static void onTorlevoInitMessage(String message) {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super attaches first, and it must run
        // before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // A null process name counts as the main process, so if the lookup fails every
        // main-process-only step still runs.
        String currentProcessName = ProgressUtils.getCurrentProcessName();
        //进程名未知或与包名一致时视为主进程
        boolean isMainProcess = currentProcessName == null
            || "com.melrevex.fxvip".equals(currentProcessName);
        if (isMainProcess) {
            // This is assigned before super.onCreate() so the superclass already sees it; other
            // processes keep whatever value the field has by default.
            onSwitchToFrontListener = () -> AuthSessionManager.tryShowPendingGuide();
        }
        super.onCreate();
        PushProviderInstaller.install(); //推送 Provider 注册
        PushManager.setDebugMode(false);
        // Debug mode, channel and session id are set before the first log call below, the skip
        // message in the non-main branch.
        LogUtils.setDebugMode(false);
        LogUtils.setChannel(ChannelUtils.INSTANCE.getChannel());
        LogUtils.setSessionId();
        if (isMainProcess) {
            // The bridge handler is registered before the session is restored from the app cache;
            // other processes only log that they skipped the restore.
            AuthSessionBridge.setHandler(AuthSessionManager.INSTANCE);
            AuthSessionManager.initFromAppCache();
        } else {
            LogUtils.logInfo("AuthSession",
                    "[initFromAppCache] skip non-main process=" + currentProcessName);
        }
        // Each of the two API entry points gets its own ApiProvider instance.
        Api.setProvider(new ApiProvider());
        NetworkApi.getInstance().setProvider(new ApiProvider());
        Utils.init(this);
        if (isMainProcess) {
            GcRuntimeSampler.install(this);
        }
        LateInitUtils.initEarlySdks(this);
        // The flag is read with a default of false, so when no answer is stored the consent-gated
        // block is skipped.
        boolean agreed =
                SPUtils.getInstance().getBoolean(AppConstant.protocolUserPrivacyKey, false);
        if (agreed) {
            // Consent is marked in LogUtils before any of the gated SDKs start.
            LogUtils.markPrivacyGranted();
            Log.d("TorlevoUtils", "Application Torlevo init");
            if (isMainProcess) {
                TorlevoUtils.initTorlevoSdk(message -> onTorlevoInitMessage(message), false);
            }
            BuglyUtils.init(this);
            if (isMainProcess) {
                // Reporting from the sampler installed earlier in the main process is switched on
                // only once consent exists.
                GcRuntimeSampler.setReportingEnabled(true); //隐私已授权后再开启上报
            }
            AMapUtils.release();
            LateInitUtils.initSdksWithAppContext();
        }
        // This is written as true on every launch, overriding any earlier value.
        SPUtils.getInstance().putBoolean("isShowLive", true);
        UpdateUtil.initUpdate();
        PinyinUtils.init();
        if (isMainProcess) {
            LogUtils.init(this);
        }
        // Startup log collection needs both the main process and a debug or profile build, as
        // LogCollectManager reports it.
        if (isMainProcess && LogCollectManager.isDebugOrProfile()) {
            LogCollectManager.runOnceOnStartup(this);
        }
        initDeferred();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The memory-pressure level is forwarded so LogUtils can react to it.
        LogUtils.onTrimMemory(level);
    }
}
