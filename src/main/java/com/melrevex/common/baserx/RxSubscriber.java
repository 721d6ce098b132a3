/*
 * Base subscriber for requests. It shows loading on start, hides it on completion or error, passes
 * each item to handleResult, and turns errors into an auth handoff, an alert dialog or a showError
 * call. Error routing checks connectivity first, then looks for a ServerException, either directly
 * or inside a CompositeException. The listed login codes go to AuthSessionBridge with the snapshot
 * taken at construction, and open a dialog on the current live activity only when the bridge does
 * not handle them. Subclasses supply handleResult and showError.
 */
package com.melrevex.common.baserx;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.melrevex.common.R;
import com.melrevex.common.auth.AuthRequestSnapshot;
import com.melrevex.common.auth.AuthSessionBridge;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.NetWorkUtils;

import rx.Subscriber;
import rx.exceptions.CompositeException;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    public interface LoadingCallBack {
        void showLoading();

        void hideLoading();
    }

    private LoadingCallBack loadingCallBack;
    protected final AuthRequestSnapshot authSnapshot;
    /**
     * Read when the class is initialized, so the application must already be set; otherwise
     * getAppContext returns null and class loading fails.
     */
    private static final String serviceErrorTip = BaseApplication.getAppContext().getString(R.string.service_error_normal_tip);


    public RxSubscriber(LoadingCallBack loadingCallBack) {
        // Takes the snapshot at construction time rather than when an error arrives.
        this(loadingCallBack, AuthSessionBridge.getSnapshot(null));
    }


    public static Activity getCurrentActivity() {
        Activity currentActivity = AppManager.getInstance().getTopActivity();
        if (currentActivity == null) {
            return null;
        }
        //当前activity已经退出
        if (!ActivityUtils.isActivityAlive(currentActivity)) {
            AppManager.getInstance().removeActivity(currentActivity);
            return getCurrentActivity();
        }
        return currentActivity;
    }

    private void handleServerException(ServerException serverException) {
        // 50015、50021：登录状态过期；50022：登录提醒
        if (serverException.getCode() == 50015 || serverException.getCode() == 50021) {
            // A true result means the bridge took over the request, so no dialog is shown.
            if (AuthSessionBridge.dispatchRequest(serverException.getCode(), serverException.getMessage(), authSnapshot)) {
                return;
            }
            showAlertDialog("登录状态过期", serverException.getMessage());
            return;
        }
        if (serverException.getCode() == 50022) {
            if (AuthSessionBridge.dispatchRequest(serverException.getCode(), serverException.getMessage(), authSnapshot)) {
                return;
            }
            showAlertDialog("登录提醒", serverException.getMessage());
            return;
        }


        // Any other server code goes to the subclass together with the server's message.
        showError(serverException.getCode(), serverException.getMessage());
    }


    /**
     * Static and synchronized, so concurrent errors open dialogs one call at a time; nothing is
     * shown without a live, non-finishing activity.
     */
    public static synchronized void showAlertDialog(String title, String msg) {
        Activity activity = getCurrentActivity();
        LogUtils.logDebugMessage("showAltert " + msg);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        // Implicit intent carrying this action plus title and msg extras; the system resolves
        // which activity handles it.
        intent.setAction("com.melrevex.fxvip.dialogac");
        intent.putExtra("title", title);
        intent.putExtra("msg", msg);
        activity.startActivity(intent);
    }

    public RxSubscriber(LoadingCallBack loadingCallBack, AuthRequestSnapshot authSnapshot) {
        this.loadingCallBack = loadingCallBack;
        // A null snapshot is replaced with one fetched from the bridge.
        this.authSnapshot = authSnapshot == null ? AuthSessionBridge.getSnapshot(null) : authSnapshot;
    }

    protected void hideLoading() {
        if (loadingCallBack != null) {
            loadingCallBack.hideLoading();
        }
    }

    protected void showLoading() {
        if (loadingCallBack != null) {
            loadingCallBack.showLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }


    @Override
    public void onCompleted() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();

        LogUtils.logErrorFormat(e, "RxSubscriber.Err");
        // Connectivity is checked before the error type. While offline, even a ServerException is
        // reported as the no-network message with code -999, and event_network_error is posted
        // with an empty body.
        if (!NetWorkUtils.isNetConnected(BaseApplication.getAppContext())) {
            showError(-999, BaseApplication.getAppContext().getString(R.string.no_net));
            RxBus.getInstance().postEventWithName("event_network_error", "");
        } else if (e instanceof CompositeException) {
            // Only the first ServerException inside the composite is handled; if none is found,
            // the generic service tip is shown.
            for (Throwable inner : ((CompositeException) e).getExceptions()) {
                if (inner instanceof ServerException) {
                    ServerException innerServerException = (ServerException) inner;
                    handleServerException(innerServerException);
                    return;
                }
            }
            showError(-999, serviceErrorTip);
        } else if (e instanceof ServerException) {
            handleServerException((ServerException) e);
        } else {
            showError(-999, serviceErrorTip);
        }


    }

    @Override
    public void onNext(T t) {
        // Every item goes straight to handleResult; loading is hidden only in onCompleted or
        // onError.
        handleResult(t);
    }

    /**
     * 处理返回结果
     *
     * @param t
     */
    protected abstract void handleResult(T t);

    /**
     * 显示错误信息
     *
     * @param code
     * @param msg
     */
    protected abstract void showError(int code, String msg);
}
