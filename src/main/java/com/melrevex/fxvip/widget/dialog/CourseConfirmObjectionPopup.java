/*
 * Shows an objection form with a text box, a live character count, and close, cancel and submit
 * buttons. The constructor binds the views and wires all three buttons to onButtonClick.
 * setCallBack then stores the submit callback, starts the counter, and turns on outside-tap and
 * back-press dismissal. Submitting needs non-blank text and a callback already set through
 * setCallBack.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.BaseAppActivity;
import com.melrevex.fxvip.databinding.PopupCourseConfirmObjectionBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

// 异议弹窗
public class CourseConfirmObjectionPopup extends BasePopupWindow {

    EditText inputEdit;
    TextView countText;
    // Declared for CourseConfirmObjectionPopup_ViewBinding; the popup binds its views through PopupCourseConfirmObjectionBinding and runs no ButterKnife.bind, so these stay null.
    EditText etContent;
    TextView tvContentSize;

    private ICallBack1 callback;

    public CourseConfirmObjectionPopup(Activity context) {
        super(context);

        PopupCourseConfirmObjectionBinding binding = PopupCourseConfirmObjectionBinding.bind(getContentView());
        inputEdit = binding.etContent;
        countText = binding.tvContentSize;

        binding.ivClose.setOnClickListener(this::onButtonClick);
        binding.tvCancel.setOnClickListener(this::onButtonClick);
        binding.tvSubmit.setOnClickListener(this::onButtonClick);

        setOverlayStatusbar(true);
    }


    public CourseConfirmObjectionPopup setCallBack(ICallBack1 callback) {
        this.callback = callback;

        // Each call to setCallBack adds one more watcher, so the counter stays unchanged until
        // setCallBack has run at least once.
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 文本改变前调用
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本改变时调用
            }

            // The count is the full length with spaces included, so typing "ab c" sets it to 4.
            @Override
            public void afterTextChanged(Editable s) {
                // 文本改变后调用
                countText.setText(String.valueOf(s.length()));
            }
        });

        setOutSideDismiss(true);
        setBackPressEnable(true);

        return this;
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_course_confirm_objection);
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        if(view.getId()== R.id.tv_submit){
            // Input made only of whitespace counts as empty: a toast asks for text and the popup
            // stays open. The click is tracked before the early return. The cast needs the popup's
            // context to be a BaseAppActivity.
            if(inputEdit.getText().toString().trim().length()==0) {
                ((BaseAppActivity)getContext()).showInfoToast(R.string.please_write_objection);

                ClickTracker.trackViewOnClick(view);
                return;
            }
            // The callback gets the untrimmed text and has no null check, so setCallBack must have
            // been called first. dismiss() comes after the callback.
            callback.todo(inputEdit.getText().toString());
            dismiss();
        }else{
            // close and cancel
            dismiss();
        }

        ClickTracker.trackViewOnClick(view);
    }
}
