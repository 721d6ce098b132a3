/*
 * Provides a builder for a general message dialog with an optional title, a message, and cancel
 * and confirm buttons separated by a divider. The constructor inflates and sizes the dialog,
 * rounds its corners and attaches a layout listener that aligns the message by its line count. The
 * setters adjust texts and visibility and return the builder for chaining. show and dismiss pair
 * the dialog's registration with the gray-mode manager. A button click optionally dismisses the
 * dialog, reports to the listener and then drops the dialog reference.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melrevex.common.commonutils.DisplayUtil;
import com.melrevex.common.utils.AppGrayModeManager;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.widget.RoundOutlineProvider;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * description:定义弹窗
 */
public class CommonDialog {

    public static class Builder implements View.OnClickListener {

        /**
         * Set to null by dismiss and by any click that reaches a listener; after that show,
         * dismiss and isShowing do nothing and getDialog returns null.
         */
        private Dialog dialog;
        /**
         * 自动关闭窗口
         */
        private boolean autoDismiss = true;

        private TextView titleView;
        private TextView messageView;
        private TextView cancelView;
        private View dividerView;
        private TextView confirmView;

        private OnListener listener;

        public Builder(Context context) {
            dialog = new Dialog(context, R.style.BaseDialogStyle);
            // Back and outside touches do not close the dialog; only the buttons or a call to
            // dismiss do.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null, false);
            dialog.setContentView(view);
            // Clipping to the outline makes the rounded outline from RoundOutlineProvider, with
            // the dp_13 dimension as its radius, cut the content's corners.
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundOutlineProvider(DisplayUtil.getDimension(R.dimen.dp_13)));
            titleView = view.findViewById(R.id.tv_dialog_message_title);
            messageView = view.findViewById(R.id.tv_dialog_message_message);
            cancelView = view.findViewById(R.id.tv_dialog_message_cancel);
            dividerView = view.findViewById(R.id.v_dialog_message_line);
            confirmView = view.findViewById(R.id.tv_dialog_message_confirm);

            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Width is 80% of the shorter screen side: a 1440x720 landscape screen gives 576 px,
            // as does a 720x1440 portrait one.
            if (dm.widthPixels > dm.heightPixels) {
                lp.width = (int) (dm.heightPixels * 0.8);
            } else {
                lp.width = (int) (dm.widthPixels * 0.8);
            }
            lp.windowAnimations = R.style.IOSAnimStyle;
            dialog.getWindow().setAttributes(lp);

            messageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Messages of four or more lines are start-aligned and shorter ones are
                    // centered.
                    if (messageView.getLayout().getLineCount() > 3) {
                        messageView.setGravity(Gravity.START);
                    } else {
                        messageView.setGravity(Gravity.CENTER);
                    }
                }
            });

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
            // A null or empty text hides both the cancel button and the divider, leaving the
            // confirm button alone; any other text shows both.
            cancelView.setVisibility(text == null ||
                    "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            dividerView.setVisibility(text == null ||
                    "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            confirmView.setBackgroundResource(text == null ||
                    "".equals(text.toString()) ? R.drawable.dialog_message_left_button : R.drawable.dialog_message_left_button);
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

        /**
         * Returns null once the dialog has been closed through dismiss or a click that reached a
         * listener.
         */
        public Dialog getDialog() {
            return dialog;
        }

        @Override
        @QtDataInstrumented
        public void onClick(View v) {
            // Unregisters and dismisses in the same order as dismiss(), but the reference is
            // cleared below only when a listener is set.
            if (autoDismiss) {
                AppGrayModeManager.unregisterDialog(dialog);
                dialog.dismiss();
            }
            // Without a listener the click only closes the dialog, when autoDismiss is on, and the
            // reference is kept.
            if (listener == null) {
                ClickTracker.trackViewOnClick(v);
                return;
            }
            // Only the confirm and cancel views have this listener attached, so one of these two
            // branches always runs here.
            if (v == confirmView) {
                listener.onConfirm(dialog);
            } else if (v == cancelView) {
                listener.onCancel(dialog);
            }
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
