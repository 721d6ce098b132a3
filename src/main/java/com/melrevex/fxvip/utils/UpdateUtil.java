/*
 * Checks the server for a newer app version through the XUpdate library, shows a custom update
 * dialog, and downloads the new package. initUpdate registers UpdateHttpService, which fetches
 * version data from the app API and turns it into JSON, and UpdateParser, which turns that JSON
 * into an UpdateEntity. checkUpdateWithChecker builds a manager and calls requestUpdateInfo, which
 * filters the entity and passes a valid one to UpdatePrompter to show the dialog. Each step first
 * checks one shared UpdateGateCompletion, which stops the flow once it has finished or once the
 * caller's checker rejects it. Failures go to UpdateFailureListener, and the newest dialog is held
 * in a static weak reference so that the next check can dismiss it.
 */
package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.baserx.ServerException;
import com.melrevex.common.commonutils.LogUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.common.utils.AppGrayModeManager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.VersionBean;
import com.melrevex.fxvip.databinding.PopupUpdateBinding;
import com.melrevex.fxvip.utils.extensions.TextViewExtKt;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateUtil {

    /**
     * Matched without regard to case inside the server's build string by updateGrayMode.
     */
    private static final String GRAY_KEYWORD = "gray";

    /**
     * Holds only the most recently shown dialog, and weakly, so a dialog that is gone can still be
     * collected.
     */
    private static WeakReference<Dialog> dialogRef;

    /**
     * Called by the update and retry dialogs only after show() succeeds, so a dialog that failed
     * to show is never tracked.
     */
    static void trackDialog(Dialog dialog) {
        rememberDialog(dialog);
    }

    /**
     * 清除已忽略的版本
     */
    public static void resetUpdate(Context context) {
        UpdateUtils.saveIgnoreVersion(context,"");
    }

    private static void dismissPreviousDialog() {
        // The reference is cleared before dismissing, so the dismiss listener set in
        // rememberDialog finds nothing left to clear.
        Dialog previousDialog = dialogRef == null ? null : dialogRef.get();
        dialogRef = null;
        if (previousDialog != null && previousDialog.isShowing()) {
            // Dismissing can fail when the dialog's window is no longer valid, so the failure is
            // only logged.
            try {
                previousDialog.dismiss();
            } catch (Throwable t) {
                LogUtils.logError(t,"UpdateUtil", "关闭旧版本更新弹窗失败");
            }
        }
    }

    public static void initUpdate() {
        // Global setup that must run before any check, because managers made by XUpdate.newBuild
        // take their HTTP service and parser from this configuration.
        XUpdate.get()
                .debug(false)
                .isGet(true)
                .isWifiOnly(false)
                .supportSilentInstall(true)
                .setIUpdateHttpService(new UpdateHttpService())
                .setIUpdateParser(new UpdateParser())
                .init((Application) BaseApplication.getAppContext());
    }

    private static void clearDialogRefOnDismiss(Dialog dialog, DialogInterface ignored) {
        // Compares by identity, so an older dialog closing late cannot clear the reference to a
        // newer dialog that is still open.
        Dialog currentDialog = dialogRef == null ? null : dialogRef.get();
        if (currentDialog == dialog) {
            dialogRef = null;
        }
    }

    private static void rememberDialog(Dialog dialog) {
        dialogRef = new WeakReference<>(dialog);
        // Setting this listener replaces any dismiss listener the dialog already had.
        dialog.setOnDismissListener(dialogInterface -> clearDialogRefOnDismiss(dialog, dialogInterface));
    }

    /**
     * Fetches and filters the version itself so that each way of failing reaches the listener with
     * its own code: 2000 for no service or a transport error, 2005 for an empty body, 2006 for a
     * parse failure or null entity, 2004 for no newer version, 2007 for an ignored version and
     * 2008 for a missing download URL.
     */
    private static void requestUpdateInfo(UpdateManager updateManager,
                                          UpdateGateCompletion completion,
                                          UpdateFailureListener listener) {
        IUpdateHttpService updateHttpService = updateManager.getIUpdateHttpService();
        if (updateHttpService == null) {
            listener.onFailure(new UpdateError(2000, "更新服务不可用"));
            return;
        }
        try {
            // The URL and params are ignored by UpdateHttpService.asyncGet, which calls the
            // version API directly.
            updateHttpService.asyncGet("fix", Collections.emptyMap(), new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String json) {
                    // A late response is dropped once the gate is closed, for example after the
                    // caller's checker starts returning false.
                    if (!UpdateGateCompletion.canProceed(completion)) {
                        return;
                    }
                    if (TextUtils.isEmpty(json)) {
                        listener.onFailure(new UpdateError(2005));
                        return;
                    }
                    final UpdateEntity updateEntity;
                    try {
                        updateEntity = updateManager.parseJson(json);
                    } catch (Throwable t) {
                        listener.onFailure(new UpdateError(2006, t.getMessage()));
                        return;
                    }
                    if (updateEntity == null) {
                        listener.onFailure(new UpdateError(2006));
                        return;
                    } else if (!updateEntity.isHasUpdate()) {
                        listener.onFailure(new UpdateError(2004));
                        return;
                    } else if (UpdateUtils.isIgnoreVersion(updateManager.getContext(), updateEntity.getVersionName())) {
                        listener.onFailure(new UpdateError(2007));
                        return;
                    } else if (TextUtils.isEmpty(updateEntity.getDownloadUrl())) {
                        listener.onFailure(new UpdateError(2008));
                        return;
                    }
                    // The gate is checked again because the steps above can take time, and only a
                    // still-open check may reach the prompter.
                    if (UpdateGateCompletion.canProceed(completion)) {
                        // The manager passes the entity to the prompter set with updatePrompter,
                        // which leads to UpdatePrompter.showPrompt.
                        updateManager.findNewVersion(updateEntity, updateManager);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!UpdateGateCompletion.canProceed(completion)) {
                        return;
                    }
                    listener.onFailure(new UpdateError(2000, e == null ? null : e.getMessage()));
                }
            });
        } catch (Throwable t) {
            // Exceptions thrown synchronously while starting the request are reported in the same
            // way as transport errors.
            listener.onFailure(new UpdateError(2000, t.getMessage()));
        }
    }

    private static class UpdateHttpService implements IUpdateHttpService {
        private Gson gson = new Gson();

        @Override
        public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback) {

        }

        /**
         * Besides converting the data, it updates gray mode and saves the icon name on every
         * fetch, so those settings follow each version response.
         */
        private String toVersionJson(BaseBean bean) {
            VersionBean versionBean = (VersionBean) bean.getData();
            updateGrayMode(versionBean);
            ChangeIconUtils.saveNewIconName(versionBean.getAppIcon());
            return gson.toJson(versionBean);
        }

        @Override
        public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback) {
            // The channel comes from the APK's Walle channel info, and an empty string is sent
            // when there is none.
            ChannelInfo info = WalleChannelReader.getChannelInfo(BaseApplication.getAppContext());
            OpenService openService = Api.getService(OpenService.class);
            openService.getVersion(
                    UpdateUtils.getVersionName(BaseApplication.getAppContext()),
                    info == null ? "" : info.getChannel())
                    .map(bean -> toVersionJson(bean))
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new RxSubscriber<String>(null) {
                        @Override
                        protected void handleResult(String versionJson) {
                            callback.onSuccess(versionJson);
                        }

                        @Override
                        protected void showError(int actionCode, String errMsg) {
                            // The server's code and message are wrapped so that requestUpdateInfo
                            // can report them as error 2000.
                            callback.onError(new ServerException(actionCode, errMsg));
                        }
                    });
        }

        /**
         * 文件下载
         *
         * @param url             下载地址
         * @param path            文件保存路径
         * @param fileName        文件名
         * @param callback        下载回调
         */
        @Override
        public void download(@NonNull String url, @NonNull String path,
                      @NonNull String fileName, @NonNull DownloadCallback callback) {
            // The OkDownload task is tagged with the URL, saved and registered with a listener
            // before it starts.
            OkDownloadUtil.init();
            OkDownload.request(
                    url,
                    OkGo.get(url)
            ).folder(path).fileName(fileName).save()
                    .register(new DownloadListener(url) {
                        @Override
                        public void onFinish(File t, Progress progress) {
                            callback.onSuccess(t);
                        }

                        @Override
                        public void onError(Progress progress) {
                            callback.onError(progress.exception);
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            // fraction runs from 0 to 1 and total is passed as 1, so the progress
                            // handler scales it; for example 0.42 becomes 42 percent.
                            callback.onProgress(progress.fraction, 1);
                        }

                        @Override
                        public void onStart(Progress progress) {
                            callback.onStart();
                        }

                        @Override
                        public void onRemove(Progress progress) {

                        }
                    }).start();
        }

        @Override
        public void cancelDownload(@NonNull String apkCacheDir) {
            // OkDownload looks tasks up by tag, and download() used the URL as the tag.
            DownloadTask task = OkDownload.getInstance().getTask(apkCacheDir);
            task.remove(true);
        }
    }

    private static class UpdateParser implements IUpdateParser {
        @Override
        public UpdateEntity parseJson(String json) throws Exception {
            VersionBean versionBean = UpdateUtils.fromJson(json, VersionBean.class);
            UpdateEntity updateEntity = new UpdateEntity();
            // An update is reported only when the server version is strictly greater than the
            // installed one: 2.3.1 against 2.3.0 gives hasUpdate true, while equal or older
            // versions, a blank version or an unparseable body give false.
            if (versionBean != null && !TextUtils.isEmpty(versionBean.getVersion()) &&
                    UpdateUtils.compareVersionName(versionBean.getVersion(), UpdateUtils.getVersionName(BaseApplication.getAppContext())) > 0) {
                String new_explain = TextUtils.isEmpty(versionBean.getContent()) ? "" : versionBean.getContent();
                // A mandatory version becomes forced and not ignorable; any other version becomes
                // ignorable.
                boolean is_mandatory = versionBean.isIs_necessary();
                updateEntity.setHasUpdate(true)
                        .setForce(is_mandatory)
                        .setIsIgnorable(!is_mandatory)
                        .setUpdateContent(new_explain.replaceAll("\\\\r\\\\n", "\r\n"))
                        .setVersionName(versionBean.getVersion())
                        .setDownloadUrl(versionBean.getUpdate_url());
            } else {
                updateEntity.setHasUpdate(false);
            }
            return updateEntity;
        }
    }

    public static void updateGrayMode(VersionBean versionBean) {
        String versionBuild = versionBean == null ? "" : versionBean.getBuild();
        // For example, a build of "1.0-GRAY" lowercases to "1.0-gray", which contains the keyword,
        // so gray mode is enabled; a null bean or an empty build disables it.
        boolean isGrayMode = !TextUtils.isEmpty(versionBuild)
                && versionBuild.toLowerCase(Locale.ROOT).contains(GRAY_KEYWORD);
        AppGrayModeManager.setEnabled(isGrayMode);
    }

    /**
     * 检查更新
     *
     * @param callback
     */
    public static void checkUpdate(Context context, ICallBack1<String> callback) {
        // Runs with no finish callback and no validity checker.
        checkUpdateWithRunnable(context, callback, null);
    }

    public static void checkUpdateWithRunnable(Context context,
                                               ICallBack1<String> callback,
                                               Runnable onFinished) {
        checkUpdateWithChecker(context, callback, onFinished, null);
    }

    public static void checkUpdateWithChecker(Context context,
                                              ICallBack1<String> callback,
                                              Runnable onFinished,
                                              UpdateValidityChecker validityChecker) {
        // One gate per check, shared by the failure listener, the prompter and every dialog this
        // check opens.
        final UpdateGateCompletion completion = new UpdateGateCompletion(onFinished, validityChecker);
        // If the checker rejects the check up front, it returns without running onFinished.
        if (!UpdateGateCompletion.canProceed(completion)) {
            return;
        }
        // Closes any update or retry dialog from an earlier check, so only one tracked dialog is
        // open at a time.
        dismissPreviousDialog();
        UpdateFailureListener listener = new UpdateFailureListener(callback, completion);
        UpdatePrompter prompter = new UpdatePrompter(callback, completion, listener);
        UpdateManager manager = XUpdate.newBuild(context, "fix").updatePrompter(prompter).build();
        requestUpdateInfo(manager, completion, listener);
    }

    /**
     * Consulted on every gate check; returning false or throwing stops all further steps of that
     * check.
     */
    public interface UpdateValidityChecker {
        boolean check();
    }

    /**
     * Once completed is set, canProceed returns false for good. finish runs the callback at most
     * once, and only while the gate is still valid.
     */
    private static final class UpdateGateCompletion {
        private final AtomicBoolean completed = new AtomicBoolean(false);
        private final Runnable callback;
        private final UpdateValidityChecker validityChecker;

        private UpdateGateCompletion(Runnable callback, UpdateValidityChecker validityChecker) {
            this.callback = callback;
            this.validityChecker = validityChecker;
        }

        static boolean canProceed(UpdateGateCompletion completion) {
            return completion.isValid();
        }

        static void finish(UpdateGateCompletion completion) {
            completion.runCallbackOnce();
        }

        private boolean isValid() {
            if (completed.get()) {
                return false;
            }
            try {
                return validityChecker == null || validityChecker.check();
            } catch (Throwable t) {
                LogUtils.logError(t,"UpdateUtil", "校验版本检查宿主失败");
                return false;
            }
        }

        private void runCallbackOnce() {
            // With a null callback, completed is never set, so finish leaves the gate open; the
            // callback also does not run if the checker has turned false.
            if (isValid() && callback != null && completed.compareAndSet(false, true)) {
                callback.run();
            }
        }
    }

    private static class UpdatePrompter implements IUpdatePrompter {

        private ICallBack1<String> callback;
        private final UpdateGateCompletion gate;
        private final UpdateFailureListener failureListener;

        UpdatePrompter(ICallBack1<String> callback,
                              UpdateGateCompletion gate,
                              UpdateFailureListener failureListener) {
            this.callback = callback;
            this.gate = gate;
            this.failureListener = failureListener;
        }

        @Override
        public void showPrompt(@NonNull UpdateEntity updateEntity,
                                          @NonNull IUpdateProxy updateProxy,
                                          @NonNull PromptEntity promptEntity) {
            if (!UpdateGateCompletion.canProceed(gate)) {
                return;
            }
            showUpdateDialog(updateEntity, updateProxy);
        }

        /**
         * Handles the cancel and close buttons. On a forced update it restarts the app, and the
         * gate is not finished on that path; otherwise it records the version as ignored, closes
         * the dialog and finishes the gate.
         */
        private View.OnClickListener createConfirmListener(IUpdateProxy updateProxy,
                                                           UpdateEntity updateEntity,
                                                           Dialog dialog) {
            return (v) -> {
                // When the gate is closed, the click only closes the dialog.
                if (!UpdateGateCompletion.canProceed(gate)) {
                    dialog.dismiss();
                    ClickTracker.trackViewOnClick(v);
                    return;
                }
                if (updateEntity.isForce()) {
                    // UMUtils.notifyProcessKill is called before AppManager restarts the
                    // application.
                    UMUtils.Companion.notifyProcessKill(updateProxy.getContext());
                    AppManager.getInstance().restartApplication(updateProxy.getContext(), false);
                } else {
                    if (updateEntity.isIgnorable()) {
                        // Saving the version name makes requestUpdateInfo report 2007 for this
                        // version in later checks, until resetUpdate clears it.
                        UpdateUtils.saveIgnoreVersion(updateProxy.getContext(), updateEntity.getVersionName());
                    }
                    dialog.dismiss();
                    if (callback != null) {
                        // An empty string tells the caller the dialog closed without an error; the
                        // failure paths pass the error message instead.
                        callback.todo("");
                    }
                    UpdateGateCompletion.finish(gate);
                }
                ClickTracker.trackViewOnClick(v);
            };
        }

        private View.OnClickListener createDownloadListener(IUpdateProxy updateProxy,
                                                            UpdateEntity updateEntity,
                                                            Dialog dialog) {
            return new View.OnClickListener() {
                @QtDataInstrumented
                @Override
                public void onClick(View v) {
                    if (!UpdateGateCompletion.canProceed(gate)) {
                        dialog.dismiss();
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    try {
                        // The proxy starts the download through UpdateHttpService.download, whose
                        // start and progress callbacks drive the progress dialog.
                        updateProxy.startDownload(updateEntity,
                                new OnFileDownloadListener() {
                                    @Override
                                    public void onStart() {
                                        HProgressDialogUtils.show(updateProxy.getContext(), "下载进度", false);
                                    }

                                    @Override
                                    public void onProgress(float progress, long total) {
                                        // Turns the 0 to 1 fraction into a whole percentage, for
                                        // example 0.376f becomes 38.
                                        HProgressDialogUtils.setProgress(Math.round(progress * 100.0f));
                                    }

                                    @Override
                                    public boolean onCompleted(File file) {
                                        HProgressDialogUtils.dismissDialog();
                                        return true;
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        HProgressDialogUtils.dismissDialog();
                                        // On an optional update the gate was already finished when
                                        // the download started, so this report only goes through
                                        // if finish left it open, as with a null callback.
                                        if (UpdateGateCompletion.canProceed(gate)) {
                                            failureListener.onFailure(new UpdateError(4000,
                                                    throwable == null ? null : throwable.getMessage()));
                                        }
                                    }
                                });
                        dialog.dismiss();
                        // A forced update keeps its gate open, so a later download error can still
                        // reach failureListener and its retry dialog.
                        if (!updateEntity.isForce()) {
                            UpdateGateCompletion.finish(gate);
                        }
                    } catch (Throwable t) {
                        HProgressDialogUtils.dismissDialog();
                        LogUtils.logError(t, "UpdateUtil", "启动版本下载失败");
                        dialog.dismiss();
                        failureListener.onFailure(new UpdateError(4000, t.getMessage()));
                    }
                    ClickTracker.trackViewOnClick(v);
                }
            };
        }

        private void showUpdateDialog(@NonNull UpdateEntity updateEntity,
                                                      @NonNull IUpdateProxy updateProxy) {
            // Not cancelable, so back presses and outside touches cannot close it; only the
            // buttons can.
            AlertDialog dialog = new AlertDialog.Builder(updateProxy.getContext(), R.style.BaseDialogStyle).create();
            dialog.setCancelable(false);
            PopupUpdateBinding binding = PopupUpdateBinding.inflate(
                    LayoutInflater.from(updateProxy.getContext()));
            String content = UpdateUtils.getDisplayUpdateInfo(updateProxy.getContext(), updateEntity);
            TextViewExtKt.setUpdateInfo(binding.contentLayout, content);
            ViewTouchDelegateUtils.setViewDelegate(binding.cancelText);
            binding.versionText.setText("V " + updateEntity.getVersionName()+ "更新内容：");

            // On a forced update the close icon is hidden, and the cancel text leads to the
            // restart path in createConfirmListener.
            if (updateEntity.isForce()) {
                // ClickUtils debounces these clicks globally, so rapid repeat taps do not start
                // the download twice.
                ClickUtils.applyGlobalDebouncing(binding.confirmImage, createDownloadListener(updateProxy, updateEntity, dialog));
                View.OnClickListener cancelListener = createConfirmListener(updateProxy, updateEntity, dialog);
                ClickUtils.applyGlobalDebouncing(binding.cancelText, cancelListener);
                binding.closeImage.setVisibility(View.GONE);
                binding.cancelText.setText("立即退出");
            } else {
                View.OnClickListener cancelListener = createConfirmListener(updateProxy, updateEntity, dialog);
                binding.cancelText.setText("不再提醒");
                ClickUtils.applyGlobalDebouncing(binding.cancelText, cancelListener);
                binding.closeImage.setVisibility(View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(binding.closeImage, cancelListener);
                ClickUtils.applyGlobalDebouncing(binding.confirmImage, createDownloadListener(updateProxy, updateEntity, dialog));
            }
            dialog.setView(binding.getRoot());
            try {
                dialog.show();
                UpdateUtil.trackDialog(dialog);
            } catch (Throwable t) {
                LogUtils.logError(t, "UpdateUtil", "展示版本更新弹窗失败");
                // A show failure is reported as 3000, which goes to the callback or a toast and
                // then finishes the gate.
                failureListener.onFailure(new UpdateError(3000, t.getMessage()));
            }
        }
    }

    private static class UpdateFailureListener implements OnUpdateFailureListener {
        private final UpdateGateCompletion gate;
        private final ICallBack1<String> callback;

        public UpdateFailureListener(ICallBack1<String> callback,
                                     UpdateGateCompletion gate) {
            this.callback = callback;
            this.gate = gate;
        }

        @Override
        public void onFailure(UpdateError error) {
            if (!UpdateGateCompletion.canProceed(gate)) {
                return;
            }
            // Download errors (4000) open a retry dialog without finishing the gate; the retry
            // check closes it later through its finish callback.
            if (error.getCode() == 4000) {
                showRetryDialog();
            } else {
                // With a callback, the message goes only to that callback. Without one, a toast is
                // shown unless the code is 2004 (no newer version) or 2007 (ignored version), so
                // those cases stay silent.
                if (callback != null) {
                    callback.todo(error.getMessage());
                } else if (error.getCode() != 2004 &&
                        error.getCode() != 2007) {
                    ToastUtils.showToast(error.getMessage());
                }
                UpdateGateCompletion.finish(gate);
            }
        }

        private void showRetryDialog() {
            Dialog dialog = new AlertDialog.Builder(AppManager.getInstance().getTopActivity())
                    .setTitle("版本更新出错")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        @QtDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            if (!UpdateGateCompletion.canProceed(gate)) {
                                ClickTracker.trackDialog(dialog, which);
                                return;
                            }
                            Activity activity = AppManager.getInstance().getTopActivity();
                            ICallBack1<String> callback = UpdateFailureListener.this.callback;
                            // The nested check finishes this gate when it completes and stops as
                            // soon as this gate closes, so the outer onFinished still runs once.
                            Runnable runnable = () -> UpdateGateCompletion.finish(gate);
                            // The new check calls dismissPreviousDialog, which also closes this
                            // tracked retry dialog.
                            checkUpdateWithChecker(activity,
                                    callback,
                                    runnable,
                                    () -> UpdateGateCompletion.canProceed(gate));
                            ClickTracker.trackDialog(dialog, which);
                        }
                    })
                    .setCancelable(false)
                    .create();
            try {
                dialog.show();
                UpdateUtil.trackDialog(dialog);
            } catch (Throwable t) {
                // Only logged, so the gate stays open if the retry dialog cannot be shown.
                LogUtils.logError(t, "UpdateUtil", "展示版本更新重试弹窗失败");
            }
        }
    }

}
