/*
 * Shows the mobile-data playback warning with continue and cancel buttons. Each button forwards to
 * an optional caller listener, then the dialog dismisses itself.
 */
package com.melrevex.fxvip.ui.course.activity.player;

import android.app.Activity;
import android.app.Dialog;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.dialog.CommonDialog;

public class NetworkStatusCheckStarter {

    /**
     * 显示网络检查对话框的方法
     *
     * @param activity 当前页面
     * @param listener 回调监听器
     */
    public static void showNetworkCheckDialog(final Activity activity, final CommonDialog.OnListener listener) {
        // The listener is wrapped instead of passed straight through, so the dialog is dismissed
        // whether or not the listener does it. A null listener gives a dialog whose buttons only
        // dismiss.
        new CommonDialog.Builder(activity)
                .setMessage(activity.getResources().getString(R.string.net_4g_tip))
                .setConfirmText(activity.getResources().getString(R.string.continue_play))
                .setCancelText(activity.getResources().getString(R.string.cancel_play))
                .setListener(new CommonDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (listener != null) {
                            // The caller's callback runs before the dismiss, while the dialog is
                            // still showing.
                            listener.onConfirm(dialog);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        if (listener != null) {
                            // Same order as confirm: the listener first, then the dismiss.
                            listener.onCancel(dialog);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
