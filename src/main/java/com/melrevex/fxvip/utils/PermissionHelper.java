/*
 * Wraps Android runtime-permission checks and requests, records per-permission state, and shows
 * confirmation dialogs. canRequestPermission and hasRequested read a Boolean stored in
 * KVDataPersistenceUtils under the permission's own name. requestPermission looks up a
 * PmsConstant, shows showExplainDialog before the system prompt, and sends a forever-denied result
 * to showSettingsDialog. requestPermissionWithoutExplain goes straight to the system prompt.
 * showFirstTimeDialog keeps a separate flag in SPUtils, also keyed by the permission string, and
 * every simpleCallback may be null.
 */
package com.melrevex.fxvip.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

import java.util.List;

/**
 * permission helper
 *
 */
public class PermissionHelper {

    /**
     * 是否可以申请权限，没有被拒绝过时返回true
     *
     * @param activity   activity
     * @param permission permission
     * @return boolean
     */
    public static boolean canRequestPermission(Activity activity, String permission) {

        if (PermissionUtils.isGranted(permission)) {
            // Storing true here also makes hasRequested report true for a granted permission, even
            // if this helper never asked for it.
            KVDataPersistenceUtils.writeValue(KVDataPersistenceUtils.getPersistance(), permission, true);
            //已有权限，更新状态，返回false
            return false;
        }

        // This is true only after an earlier plain denial. It is false both before any request and
        // after "don't ask again", so the stored value below decides between those two cases.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            //之前申请过，且没有选择不再提示，则不能返回true
            return false;
        }
        Boolean aBoolean = KVDataPersistenceUtils.readValue(KVDataPersistenceUtils.getPersistance(), permission, Boolean.class);
        // A missing value (null) or true gives true; only a stored false gives false. Example:
        // nothing stored, so aBoolean is null and !FALSE.equals(null) is true.
        return !Boolean.FALSE.equals(aBoolean);
    }


    /**
     * Whether the permission was asked for already: true once a true value is stored under the
     * permission's own name, as callers store it right before they ask.
     */
    public static boolean hasRequested(Context context, String permission) {
        Boolean requested = KVDataPersistenceUtils.readValue(KVDataPersistenceUtils.getPersistance(), permission, Boolean.class);
        // Unlike canRequestPermission, a missing value (null) here counts as not requested and
        // yields false.
        return Boolean.TRUE.equals(requested);
    }

    /**
     * 是否已授予权限
     *
     * @param permissions permissions
     * @return boolean
     */
    public static boolean isGranted(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }

    /**
     * 获取权限名称
     *
     * @param list list
     * @return String
     */
    private static String getPermissionNames(List<String> list) {
        // An empty or null list gives an empty string, which also keeps the substring(2) below
        // from running on an empty builder.
        if (CollectionUtils.isEmpty(list)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String perName : list) {
            // Keeps only the text after the last dot, e.g. "android.permission.CAMERA" becomes
            // "CAMERA". A name with no dot gives lastIndexOf -1, so substring(0) keeps it whole.
            stringBuilder.append(", ").append(perName.substring(perName.lastIndexOf('.') + 1));
        }
        // Drops the leading ", " added before the first entry, e.g. ", CAMERA, RECORD_AUDIO"
        // becomes "CAMERA, RECORD_AUDIO".
        return stringBuilder.substring(2);
    }

    /**
     * 先弹出说明弹窗再申请权限，永久拒绝时引导去设置
     */
    public static void requestPermission(Context context, String permission, PermissionUtils.SimpleCallback simpleCallback) {
        // The constant supplies both the permissions actually requested and the title and
        // description texts used by the dialogs.
        PermissionConstants.PmsConstant constant = PermissionConstants.getPmsConstant(permission);
        // PermissionUtils calls explain before the system prompt. The lambda's second argument is
        // the permission list and its third is the ShouldRequest handle that resumes or abandons
        // the request.
        PermissionUtils.permission(constant.getPermissions())
                .explain((activity, shouldRequest, shouldRequest1) ->
                        showExplainDialog(activity, shouldRequest, shouldRequest1, constant, simpleCallback))
                .callback((isAllGranted, granted, deniedForever, denied) -> {
                    if (isAllGranted) {
                        if (simpleCallback != null) {
                            simpleCallback.onGranted();
                        }
                    } else {
                        // When any permission is denied forever, the settings dialog is shown and
                        // the method returns, so simpleCallback.onDenied is not called on that path.
                        if (!CollectionUtils.isEmpty(deniedForever)) {
                            // The settings dialog uses the caller's context, not the activity that
                            // PermissionUtils passed to explain.
                            showSettingsDialog(context, deniedForever, constant);
                            return;
                        }
                        if (simpleCallback != null) {
                            simpleCallback.onDenied();
                        }
                    }
                })
                .request();
    }


    /**
     * 说明:
     * 1. 不弹说明弹窗，直接申请权限
     * 2. 同意权限走simpleCallback.onGranted
     * 3. 永久拒绝时跳转到应用设置页，否则走simpleCallback.onDenied
     *
     * @param context
     * @param permission
     * @param simpleCallback
     */
    public static void requestPermissionWithoutExplain(Context context, String permission, PermissionUtils.SimpleCallback simpleCallback) {
        PermissionUtils.SingleCallback callback = new PermissionUtils.SingleCallback() {
            @Override
            public void callback(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> deniedForever, @NonNull List<String> denied) {
                if (isAllGranted) {
                    if (simpleCallback != null) {
                        simpleCallback.onGranted();
                    }
                } else {
                    // Same rule as requestPermission, but the settings page opens at once with no
                    // dialog, and simpleCallback.onDenied is skipped.
                    if (!CollectionUtils.isEmpty(deniedForever)) {
                        // Opens the app's system details page, where the user can re-enable the
                        // permission by hand.
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        if (simpleCallback != null) {
                            simpleCallback.onDenied();
                        }
                    }
                }
            }

        };

        PermissionConstants.PmsConstant constant = PermissionConstants.getPmsConstant(permission);
        // No explain step is registered, so request() goes directly to the system prompt.
        PermissionUtils permissions = PermissionUtils.permission(constant.getPermissions());
        permissions.callback(callback)
                .request();
    }

    /**
     * show firstTimeDialog
     *
     * @param simpleCallback simpleCallback
     */
    public static void showFirstTimeDialog(Context context, String permission, PermissionUtils.SimpleCallback simpleCallback) {
        // The flag is keyed by the permission string itself; once it is set, the dialog is skipped
        // and simpleCallback.onGranted runs at once.
        if (!SPUtils.getInstance().getBoolean(permission)) {
            // Only the confirm button stores the flag. Cancelling leaves it unset, so this dialog
            // appears again on the next call. The raw permission string fills the %s in the
            // message.
            new CommonDialog.Builder(context)
                    .setTitle(context.getString(R.string.visit_other))
                    .setMessage(String.format(context.getString(R.string.permission_others), permission))
                    .setConfirmText("好")
                    .setCancelText("不允许")
                    .setAutoDismiss(true)
                    .setListener(new CommonDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            // The flag is stored before onGranted runs, so a nested call from the
                            // callback already skips the dialog.
                            SPUtils.getInstance().put(permission, true);
                            if (simpleCallback != null) {
                                simpleCallback.onGranted();
                            }
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            if (simpleCallback != null) {
                                simpleCallback.onDenied();
                            }
                        }
                    })
                    .show();
        } else {
            if (simpleCallback != null) {
                simpleCallback.onGranted();
            }
        }
    }

    /**
     * show explainDialog
     *
     * @param shouldRequest shouldRequest
     */
    public static void showExplainDialog(
            Context context,
            List<String> permissions,
            PermissionUtils.OnExplainListener.ShouldRequest shouldRequest,
            PermissionConstants.PmsConstant constant,
            PermissionUtils.SimpleCallback simpleCallback) {

        // The title combines the app name with the constant's title. setAutoDismiss(true) closes
        // the dialog on either button before the listener's work continues.
        new CommonDialog.Builder(context)
                .setTitle(String.format("%s想要访问您的%s", context.getString(R.string.app_name), constant.getTitle()))
                .setMessage(constant.getDescription())
                .setConfirmText("好")
                .setCancelText("不允许")
                .setAutoDismiss(true)
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Passing true lets PermissionUtils go on to the system prompt; its
                        // callback in requestPermission then reports the outcome.
                        shouldRequest.start(true);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancel passes false and also reports simpleCallback.onDenied from the dialog
                        // itself; confirm only passes true.
                        shouldRequest.start(false);
                        // The caller is told of the refusal here, because the request was stopped
                        // before reaching the system prompt.
                        if (simpleCallback != null) {
                            simpleCallback.onDenied();
                        }
                    }
                })
                .show();
    }

    /**
     * show settingsDialog
     *
     * @param deniedForever deniedForever
     */
    public static void showSettingsDialog(
            Context context,
            List<String> deniedForever,
            PermissionConstants.PmsConstant constant) {
        // Only a confirm text is set. The cancel handler is empty, so dismissing this dialog sends
        // no callback to the original caller.
        new CommonDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(String.format("请在手机-“设置”中，开启%s权限", constant.getTitle()))
                .setConfirmText("去设置")
                .setAutoDismiss(true)
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Leaves the result to the user's choice in system settings; nothing here
                        // re-checks the permission afterwards.
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }
}
