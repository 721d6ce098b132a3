/*
 * Builds a themed confirm Dialog with a title, a message, and cancel, confirm and close controls.
 * The Builder constructor inflates the layout, sends all three controls to its own onClick, and
 * sizes the window to 80% of the shorter screen side. The setters change text and visibility, and
 * show() displays the dialog and registers it with AppGrayModeManager. onClick may close the
 * dialog, then tells the OnListener which control was hit. Back press and outside taps are turned
 * off, so the dialog closes through dismiss() or a click.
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
import com.melrevex.fxvip.utils.MyUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class LoginConfirmDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onClose(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder implements View.OnClickListener {

        private Context context;
        /**
         * Set to null by dismiss() and after a click the listener handled. From then on, show()
         * and dismiss() do nothing and isShowing() returns false.
         */
        private Dialog dialog;
        private TextView titleView;
        private TextView messageView;
        private TextView cancelView;
        private TextView confirmView;
        private ImageView closeView;
        /**
         * Decides only whether onClick closes the dialog. The Dialog's own cancel flag stays
         * false.
         */
        private boolean cancelable = true;
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
            dialog = new Dialog(context, R.style.BaseDialogStyle);
            // Back press and outside taps do not close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            View v = LayoutInflater.from(context).inflate(R.layout.login_confirm_dialog, null, false);
            dialog.setContentView(v);
            titleView = v.findViewById(R.id.tv_dialog_message_title);
            messageView = v.findViewById(R.id.tv_dialog_message_message);
            cancelView = v.findViewById(R.id.tv_dialog_message_cancel);
            confirmView = v.findViewById(R.id.tv_dialog_message_confirm);
            closeView = v.findViewById(R.id.iv_close);
            closeView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            DisplayMetrics display = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(display);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Takes 80% of the shorter side. A 1080×2340 portrait screen gives width 864, and the
            // same screen in landscape (2340×1080) also gives 864.
            if (display.widthPixels > display.heightPixels) {
                params.width = (int) (display.heightPixels * 0.8);
            } else {
                params.width = (int) (display.widthPixels * 0.8);
            }
            params.windowAnimations = R.style.IOSAnimStyle;
            dialog.getWindow().setAttributes(params);
        }

        public void dismiss() {
            if (dialog != null) {
                // Unregisters first to pair with the registerDialog call in show(), then drops the
                // reference so repeated calls do nothing.
                AppGrayModeManager.unregisterDialog(dialog);
                dialog.dismiss();
                dialog = null;
            }
        }

        public boolean isShowing() {
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }

        /**
         * Whether clicking a button dismisses the dialog
         *
         * @param cancelable dismiss on click
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public Builder hideCancel() {
            cancelView.setVisibility(View.GONE);
            return this;
        }

        public Builder setConfirmText(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setMessage(CharSequence text) {
            // An empty string installs the privacy-policy span text through MyUtils instead of
            // plain text. A null text would throw on equals.
            if (text.equals("")) {
                MyUtils.setPrivacyPolicySpan(context, messageView);
            } else {
                messageView.setText(text);
            }
            return this;
        }

        public Builder setTitle(CharSequence text) {
            // The title view is made visible only when a title is set.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
            return this;
        }

        public void show() {
            // Does nothing once the reference has been cleared by dismiss() or by a handled click.
            if (dialog != null) {
                dialog.show();
                AppGrayModeManager.registerDialog(dialog);
            }
        }

        @Override
        @QtDataInstrumented
        public void onClick(View view) {
            // When cancelable is false the dialog stays open, and the listener receives it so it
            // can close it itself.
            if (this.cancelable) {
                AppGrayModeManager.unregisterDialog(dialog);
                dialog.dismiss();
            }

            // With no listener the dialog reference is kept, so dismiss() can still close it
            // later.
            if (listener == null) {
                ClickTracker.trackViewOnClick(view);
                return;
            }

            if (view == confirmView) {
                listener.onConfirm(dialog);
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            } else if (view == closeView) {
                listener.onClose(dialog);
            }
            // Cleared after the listener has run with the Dialog. From here on, the Builder's
            // show(), isShowing() and dismiss() no longer reach that dialog.
            dialog = null;
            ClickTracker.trackViewOnClick(view);
        }
    }
}
