/*
 * Provides a builder for a confirmation dialog with a title, a message, cancel and confirm buttons
 * and a close icon. The builder creates and sizes the dialog in its constructor, and the setters
 * then change texts and visibility and return the builder for chaining. show displays the dialog
 * and registers it with the gray-mode manager. A click on any button optionally dismisses the
 * dialog, reports confirm or cancel to the listener and drops the builder's reference to the
 * dialog, after which show, dismiss and isShowing do nothing.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevex.common.utils.AppGrayModeManager;
import com.melrevex.fxvip.R;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 评论删除弹框
 */
public class CommentConfirmDialog {

    public static class Builder implements View.OnClickListener {

        /**
         * Cleared to null by dismiss and by any click that reaches a listener; show, dismiss and
         * isShowing check it for null first.
         */
        private Dialog dialog;
        /**
         * 自动关闭窗口
         */
        private boolean autoDismiss = true;

        private TextView titleView;
        private TextView messageView;
        private TextView cancelView;
        private TextView confirmView;

        private ImageView closeView;

        private OnListener listener;

        public Builder(Context context) {
            dialog = new Dialog(context, R.style.BaseDialogStyle);
            // Neither back nor an outside touch closes the dialog, so it ends only through the
            // buttons or a call to dismiss.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            View view = LayoutInflater.from(context).inflate(R.layout.comment_dialog_confirm, null, false);
            dialog.setContentView(view);

            titleView = view.findViewById(R.id.tv_dialog_message_title);
            messageView = view.findViewById(R.id.tv_dialog_message_message);
            cancelView = view.findViewById(R.id.tv_dialog_message_cancel);
            confirmView = view.findViewById(R.id.tv_dialog_message_confirm);
            closeView = view.findViewById(R.id.iv_close);
            closeView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Width is 80% of the shorter screen side in either orientation: a 1080x2340 portrait
            // screen gives 864 px, and the same screen in landscape also gives 864 px.
            if (dm.widthPixels > dm.heightPixels) {
                lp.width = (int) (dm.heightPixels * 0.8);
            } else {
                lp.width = (int) (dm.widthPixels * 0.8);
            }
            lp.windowAnimations = R.style.IOSAnimStyle;
            dialog.getWindow().setAttributes(lp);
        }

        /**
         * 设置标题
         */
        public Builder setTitle(CharSequence text) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }

        /**
         * 设置内容
         */
        public Builder setMessage(CharSequence text) {
            messageView.setText(text);
            return this;
        }

        /**
         * 设置取消按钮文本
         */
        public Builder setCancelText(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        /**
         * 隐藏取消按钮
         */
        public Builder hideCancel() {
            cancelView.setVisibility(View.GONE);
            return this;
        }

        /**
         * 设置确定按钮文本
         */
        public Builder setConfirmText(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        /**
         * 设置确定和取消监听
         */
        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置点击之后是否关闭弹窗
         */
        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        /**
         * 判断当前Dialog 是否正在显示
         */
        public boolean isShowing() {
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }

        public void show() {
            if (dialog != null) {
                dialog.show();
                // Pairs with the unregister calls in dismiss and onClick.
                AppGrayModeManager.registerDialog(dialog);
            }
        }

        public void dismiss() {
            if (dialog != null) {
                AppGrayModeManager.unregisterDialog(dialog);
                dialog.dismiss();
                dialog = null;
            }
        }

        @Override
        @QtDataInstrumented
        public void onClick(View v) {
            if (autoDismiss) {
                // With autoDismiss off the dialog stays up, and the listener must close it through
                // the dialog it receives.
                AppGrayModeManager.unregisterDialog(dialog);
                dialog.dismiss();
            }
            // Without a listener the dialog reference is kept, so a later dismiss or isShowing
            // still reaches it.
            if (listener == null) {
                ClickTracker.trackViewOnClick(v);
                return;
            }
            if (v == confirmView) {
                listener.onConfirm(dialog);
            } else if (v == cancelView) {
                listener.onCancel(dialog);
            } else if (v == closeView) {
                listener.onCancel(dialog);
            }
            // From here the builder no longer holds the dialog, so only the reference passed to
            // the listener can close it when autoDismiss is off.
            dialog = null;
            ClickTracker.trackViewOnClick(v);
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
