/*
 * Shows a popup with cancel and delete actions, where delete opens a second confirmation dialog
 * before anything happens. Tapping delete shows a CommentConfirmDialog and closes this popup at
 * once. The caller's callback runs only if that dialog is confirmed, and it receives an empty
 * string. Cancel in either place just closes.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupCommentDeleteLayoutBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * description: 评论删除
 */
public class CommentDeletePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    private ICallBack1 callBack;

    /**
     * Kept to build the confirmation dialog and read its strings, which happens while this popup
     * is being dismissed.
     */
    private Context context;

    // Declared for CommentDeletePopup_ViewBinding; the popup binds its views through PopupCommentDeleteLayoutBinding and runs no ButterKnife.bind, so these stay null.
    ConstraintLayout mClickToDismiss;

    public CommentDeletePopup(Activity context, ICallBack1 callBack) {
        super(context);
        this.context = context;
        setDismissWhenTouchOutside(true);

        this.callBack = callBack;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_comment_delete_layout);
        PopupCommentDeleteLayoutBinding binding = PopupCommentDeleteLayoutBinding.bind(view);

        binding.tvCancel.setOnClickListener(this::onActionClick);
        binding.tvDelete.setOnClickListener(this::onActionClick);

        return view;
    }

    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @QtDataInstrumented
    void onActionClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_delete) {
            // The dialog is shown before this popup dismisses and is a separate Dialog window, so
            // it stays up after the popup closes.
            showConfirmDialog();
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }

    private void showConfirmDialog() {
        new CommentConfirmDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.confirm_delete_comment))
                .setMessage(context.getResources().getString(R.string.comment_delete_tip))
                .setConfirmText(context.getResources().getString(R.string.delete_message))
                .setCancelText(context.getResources().getString(R.string.dialog_cancel))
                .setListener(new CommentConfirmDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A null callback is allowed; confirm then only closes.
                        if (callBack != null) {
                            callBack.todo("");
                        }
                        // With the builder's default autoDismiss the dialog has already been
                        // dismissed before this listener runs, and this popup was already
                        // dismissed in onActionClick.
                        dialog.dismiss();
                        CommentDeletePopup.this.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
