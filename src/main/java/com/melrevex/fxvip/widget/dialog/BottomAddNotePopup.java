/*
 * Shows a bottom popup where the user types a note, with the passed-in text shown above the input.
 * Every edit runs updateCommentState, which switches the publish button between an active style
 * and a grey style and updates the counter. Publishing non-blank text sends "addNote" with the
 * trimmed text to the callback and closes the popup. The close icon first asks for confirmation
 * through CommentConfirmDialog, and the click_to_dismiss area only hides the keyboard. The
 * callback must be non-null, because both the publish path and the confirm path call it without a
 * check.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ActionCallback;

import razerdp.basepopup.BasePopupFlag;


/**
 * 底部输入标注弹窗
 */
public class BottomAddNotePopup extends BasePopupWindow implements View.OnClickListener {
    ImageView closeView;
    TextView publishView;
    EditText commentInput;
    TextView countView;
    TextView noteView;
    TextView titleView;

    private ActionCallback listener;
    private Context context;
    private Handler handler;
    FrameLayout dismissLayout;

    public BottomAddNotePopup(String note, Activity context, ActionCallback callback) {
        super(context);
        setOverlayNavigationBar(true);
        // Both the mask and the content are drawn over the navigation bar area.
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK | BasePopupFlag.OVERLAY_CONTENT);
        this.context = context;
        // initViews must run before the title is set, because initViews is what assigns titleView
        // and the other view fields.
        initViews(note);
        titleView.setText("输入标注");
        listener = callback;
        handler = new Handler();
    }

    private void initViews(String note) {
        noteView = findViewById(R.id.tv_note);
        titleView = findViewById(R.id.tv_title);
        closeView = findViewById(R.id.iv_dialog_close);
        publishView = findViewById(R.id.tv_comment_publish);
        commentInput = findViewById(R.id.et_add_comment);
        countView = findViewById(R.id.tv_comment_count);
        dismissLayout = findViewById(R.id.click_to_dismiss);

        publishView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        dismissLayout.setOnClickListener(this);

        noteView.setText(note);

        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every change, including the setText("") on the confirm path.
                // Clearing the input therefore also resets the button and the counter.
                updateCommentState(editable);
            }
        });
    }

    /**
     * Only the confirm path clears the input, calls dismiss() and reports "cancel". Cancelling closes
     * just the dialog and keeps the typed text.
     */
    private void showLeaveConfirm() {
        new CommentConfirmDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.confirm_leave))
                .setMessage(context.getResources().getString(R.string.comment_confirm_tip))
                .setConfirmText(context.getResources().getString(R.string.comment_confirm_click))
                .setCancelText(context.getResources().getString(R.string.comment_cancel_click))
                .setListener(new CommentConfirmDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        commentInput.setText("");
                        dialog.dismiss();
                        BottomAddNotePopup.this.dismiss();
                        listener.onAction("cancel", "cancel");
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    public EditText getCommentInput() {
        return commentInput;
    }

    public void updateCommentState(Editable editable) {
        // The length is taken after trimming, so whitespace alone counts as empty. For example, "
        // ab " shows "2/100" and enables the button, while "   " shows "0/100" and disables it.
        // This method does not limit how much can be typed.
        if (editable.toString().trim().length() > 0) {
            publishView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_494ff5_r25));
            countView.setText(editable.toString().trim().length() + "/100");
            publishView.setClickable(true);
        } else {
            publishView.setBackground(ContextCompat.getDrawable(context, R.drawable.solid_dbdde0_r15));
            countView.setText("0/100");
            publishView.setClickable(false);
        }
    }

    public void setNoteText(String note) {
        noteView.setText(note);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bottom_add_note);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                showLeaveConfirm();
                break;
            case R.id.tv_comment_publish:
                // The trimmed text is checked again here rather than relying on the button's
                // clickable state, which only changes once the text has been edited.
                if (commentInput.getText().toString().trim().length() <= 0) {
                    ToastUtils.showToast("你还未输入任何内容~");
                } else {
                    // The callback receives the trimmed text, so leading and trailing spaces never
                    // reach it.
                    listener.onAction("addNote", commentInput.getText().toString().trim());
                    dismiss();
                }
                break;
            case R.id.click_to_dismiss:
                // Only the soft keyboard is hidden here; the popup stays open.
                KeyboardUtils.hideSoftInput(commentInput);
                break;
        }
    }

    //界面销毁时回调
    @Override
    public void onDismiss() {
        super.onDismiss();
        if (handler != null) {
            handler = null;
        }
    }
}
