/*
 * Receives the outcome of the share permission dialog for one chosen platform. It carries the
 * popup, the success and failure callbacks, and the platform name that ShareCommonPopup.shareTo
 * picked.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.utils.ActionCallback;
import com.melrevex.fxvip.utils.Callback;

class ShareResultListener implements com.blankj.utilcode.util.PermissionUtils.SimpleCallback {
    final ShareCommonPopup popup;
    final ActionCallback actionCallback;
    final String shareName;
    final Callback callback;

    ShareResultListener(ShareCommonPopup popup, ActionCallback actionCallback, String shareName, Callback callback) {
        this.popup = popup;
        this.actionCallback = actionCallback;
        this.shareName = shareName;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // Either callback may be null. popup.dismiss() runs on both paths, after the callback.
        if (actionCallback != null)
            actionCallback.onAction(shareName, popup);
        popup.dismiss();
    }

    @Override
    public void onDenied() {
        // A denial never reaches actionCallback, so the platform name goes unused on this path.
        if (callback != null)
            callback.todo(popup);
        popup.dismiss();
    }
}
