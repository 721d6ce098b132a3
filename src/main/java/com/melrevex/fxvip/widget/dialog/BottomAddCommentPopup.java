/*
 * Popup where the user types a comment and publishes it through an ICallBack2. The base class
 * inflates popup_bottom_add_comment during super(), so the constructor can bind views and set the
 * title right after. A TextWatcher keeps the counter and the publish button in step with the
 * trimmed input. Publishing reports the trimmed text under the key "tvComment" and leaves the
 * popup open. The close icon asks for confirmation first and, on confirm, clears the input, closes
 * both windows and reports "cancel"; tapping the dim area only hides the keyboard.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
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
import com.melrevex.fxvip.utils.ICallBack2;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class BottomAddCommentPopup extends BasePopupWindow implements View.OnClickListener {
    TextView titleText;
    ImageView closeIcon;
    FrameLayout closeArea;
    EditText commentInput;
    TextView commentCount;
    TextView publishButton;
    private Context activityContext;
    private ICallBack2 callback;
    private Handler handler;

    public BottomAddCommentPopup(Activity activity, String title, ICallBack2 callback) {
        super(activity);
        setOverlayStatusbar(true);
        activityContext = activity;
        // The views are bound before the title is set. Binding uses findViewById() on the content the base
        // class built in super.
        bindViews();
        // A null or empty title falls back to "参与讨论".
        titleText.setText(TextUtils.isEmpty(title) ? "参与讨论" : title);
        this.callback = callback;
        handler = new Handler();
    }

    private void bindViews() {
        titleText = findViewById(R.id.tv_title);
        closeIcon = findViewById(R.id.iv_dialog_close);
        publishButton = findViewById(R.id.tv_comment_publish);
        commentInput = findViewById(R.id.et_add_comment);
        commentCount = findViewById(R.id.tv_comment_count);
        closeArea = findViewById(R.id.click_to_dismiss);
        publishButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        closeArea.setOnClickListener(this);
        // The watcher fires after every edit, including the setText("") on confirm, so the counter
        // and button always match the current text.
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                updateCommentCount(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    @QtDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_to_dismiss:
                // Taps on the dim area hide the keyboard but do not dismiss the popup.
                KeyboardUtils.hideSoftInput(commentInput);
                break;
            case R.id.tv_comment_publish:
                // Whitespace-only input counts as empty: trim() turns "   " into length 0, so a
                // toast is shown and the callback is not called.
                if (commentInput.getText().toString().trim().length() <= 0) {
                    ToastUtils.show("你还未输入任何内容~");
                    break;
                } else {
                    // This branch does not dismiss; the popup stays open with its text after the
                    // result is sent.
                    this.callback.onResult("tvComment", this.commentInput.getText().toString().trim());
                    break;
                }
            case R.id.iv_dialog_close:
                showLeaveConfirm();
                break;
            default:
                break;
        }
        ClickTracker.trackViewOnClick(view);
    }

    private void showLeaveConfirm() {
        // The dialog's texts come from the activity's string resources; only the confirm path
        // closes this popup, and cancel closes just the dialog.
        new CommentConfirmDialog.Builder(this.activityContext).setTitle(this.activityContext.getResources().getString(R.string.confirm_leave)).setMessage(this.activityContext.getResources().getString(R.string.comment_confirm_tip)).setConfirmText(this.activityContext.getResources().getString(R.string.comment_confirm_click)).setCancelText(this.activityContext.getResources().getString(R.string.comment_cancel_click)).setListener(new CommentConfirmDialog.OnListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Clearing the input fires the TextWatcher, which resets the counter to 0/500 and
                // the publish button before the popup closes and "cancel" is reported.
                BottomAddCommentPopup.this.commentInput.setText("");
                dialog.dismiss();
                BottomAddCommentPopup.this.dismiss();
                BottomAddCommentPopup.this.callback.onResult("cancel", "cancel");
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public View onCreateContentView() {
        // This is called from the base constructor before this class's fields are assigned, so it
        // must not use activityContext or any other field.
        return createPopupById(R.layout.popup_bottom_add_comment);
    }

    public EditText getCommentInput() {
        return commentInput;
    }

    /**
     * Counts trimmed characters: "  ab " shows 2/500 and makes publishing clickable, while
     * whitespace-only text shows 0/500 and makes the button non-clickable. The 500 is only display
     * text here; this method does not cap the input length.
     */
    public void updateCommentCount(Editable editable) {
        if (editable.toString().trim().length() > 0) {
            publishButton.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.shape_solid_494ff5_r25));
            commentCount.setText(editable.toString().trim().length() + "/500");
            publishButton.setClickable(true);
            return;
        }
        publishButton.setBackground(ContextCompat.getDrawable(activityContext, R.drawable.solid_dbdde0_r15));
        commentCount.setText("0/500");
        publishButton.setClickable(false);
    }

    @Override
    public void onDismiss() {
        // super.onDismiss() unregisters the content view from gray mode before the handler
        // reference is dropped.
        super.onDismiss();
        if (handler != null) {
            handler = null;
        }
    }
}
