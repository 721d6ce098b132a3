/*
 * Base screen for MVP activities. In onCreate it registers the activity with AppManager, locks
 * portrait, applies the immersion bar and the day/night theme, inflates getLayoutId and binds
 * views. It then creates the presenter and model through TUtil and runs initData before initView.
 * Helpers send toasts through ToastUtils, loading dialogs through YtLoadingDialog, and show or
 * hide an optional network error view. onDestroy releases the presenter and the RxManager, then
 * removes the activity from AppManager unless a configuration change was seen while the activity
 * is still alive.
 */
package com.melrevex.common.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import butterknife.ButterKnife;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.TUtil;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.commonwidget.StatusBarCompat;
import com.melrevex.common.commonwidget.YtLoadingDialog;
import com.melrevex.common.daynightmodeutils.ChangeModeController;
import com.melrevex.common.widget.NetworkErrorView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public Context          context;
    public T                presenter;
    public E                model;
    public RxManager        rxManager;
    public NetworkErrorView networkErrorView;

    /**
     * Set true by onConfigurationChanged and false at the start of each onCreate; onDestroy reads
     * it to decide whether AppManager drops this activity.
     */
    private boolean isConfigChanging = false;

    /**
     * Holds the bar built by initImmersionBarConfig, and stays null when isImmersionEnabled
     * returns false.
     */
    private ImmersionBar immersionBar;

    protected void setStatusBarColor(int color) {
        com.melrevex.common.commonwidget.StatusBarCompat.setStatusBarColor(this, color);
    }

    protected void setStatusBarTranslucent() {
        StatusBarCompat.translucentStatusBar(this);
    }

    /**
     * Runs from onCreate before setContentView, so the theme chosen by applyDayNightTheme is
     * already set when the layout inflates.
     */
    protected void initBeforeContent() {
        AppManager.getInstance().pushActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initImmersionBar();
        applyDayNightTheme();
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    public void hideNetworkErrorView() {
        if (networkErrorView != null) {
            networkErrorView.hide();
        }
    }

    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (isImmersionEnabled()) {
            // init applies the configured bar; subclasses change its style by overriding
            // initImmersionBarConfig or isStatusBarDarkFont.
            initImmersionBarConfig().init();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    protected void applyDayNightTheme() {
        ChangeModeController.setTheme(this,
                com.melrevex.common.R.style.DayTheme,
                com.melrevex.common.R.style.NightTheme);
    }

    /**
     * Compares the class name of the top activity in the first running task with the class of
     * context; an empty task list gives false.
     */
    public boolean isTopActivity(Context context) {
        ActivityManager             manager   = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
            return runningTaskInfo.topActivity.getClassName().equals(context.getClass().getName());
        }
        return false;
    }

    /**
     * Subclasses return false to skip building and applying the immersion bar, which leaves
     * getImmersionBar returning null.
     */
    public boolean isImmersionEnabled() {
        return true;
    }

    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public void showNetworkErrorToast() {
        ToastUtils.showIconToast(getText(com.melrevex.common.R.string.net_error).toString(), com.melrevex.common.R.drawable.ic_wifi_off);
    }

    public void showErrorToast(String message) {
        ToastUtils.showIconToast(message, com.melrevex.common.R.drawable.ic_wifi_off);
    }

    public void showLoading(String message) {
        try {
            // Returns early for a destroyed activity so no dialog is attached to it; any exception
            // from the dialog is only printed.
            if (isDestroyed()) {
                return;
            }
            // A null or empty message shows the default dialog; otherwise the message is shown
            // with true as the third argument.
            if (TextUtils.isEmpty(message)) {
                YtLoadingDialog.showLoading(this);
            } else {
                YtLoadingDialog.showLoading(this, message, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showNetworkErrorView() {
        if (networkErrorView != null) {
            networkErrorView.show();
        }
    }

    public void showInfoToast(int resId) {
        ToastUtils.showInfoToast(resId);
    }

    public void showWarningToast(String message) {
        ToastUtils.showInfoToast(message);
    }

    public void showIconToast(String message, int iconResId) {
        ToastUtils.showIconToast(message, iconResId);
    }

    /**
     * 沉浸式状态栏配置
     */
    protected ImmersionBar initImmersionBarConfig() {
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .statusBarColor(com.melrevex.common.R.color.white)//状态栏颜色，不写默认透明色
                .fitsSystemWindows(true);
        // Navigation bar icons and colour are set only on API 26 and above; older versions get the
        // status bar settings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            immersionBar.navigationBarDarkIcon(true)
                    .navigationBarColor(com.melrevex.common.R.color.white);
        }
        return immersionBar;
    }

    /**
     * 状态栏是否使用深色字体，默认为true
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    public void showShortToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigChanging = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isConfigChanging = false;
        // Created before initBeforeContent and the subclass hooks, so initData and initView can
        // already use it.
        this.rxManager = new RxManager();
        initBeforeContent();
        setContentView(getLayoutId());
        // Binds the screen's @BindView fields and @OnClick methods through its _ViewBinding class.
        ButterKnife.bind(this);
        context   = this;
        // TUtil.createTypeInstance is called with indices 0 and 1 for the presenter and the model;
        // a null presenter is allowed, and only the presenter is given this activity as its
        // context.
        presenter = (T) TUtil.createTypeInstance(this, 0);
        model     = (E) TUtil.createTypeInstance(this, 1);
        if (this.presenter != null) {
            this.presenter.context = this;
        }
        // Null when the layout has no view with id network_view; showNetworkErrorView and
        // hideNetworkErrorView then do nothing.
        networkErrorView = this.findViewById(com.melrevex.common.R.id.network_view);
        // initData always runs before initView, and both run after view binding and presenter
        // creation.
        this.initData();
        this.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release and clear run on every destroy, including one caused by a configuration change.
        if (this.presenter != null) {
            this.presenter.release();
        }
        if (this.rxManager != null) {
            this.rxManager.clear();
        }
        // Skips removal only when a configuration change was seen and ActivityUtils.isActivityAlive(this) is
        // true.
        if (!isConfigChanging || !ActivityUtils.isActivityAlive(this)) {
            AppManager.getInstance().removeActivity(this);
        }
    }

    public void stopLoading() {
        try {
            YtLoadingDialog.cancelLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setStatusBarMainColor() {
        com.melrevex.common.commonwidget.StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.melrevex.common.R.color.main_color));
    }
}
