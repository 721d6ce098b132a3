/*
 * Collects a refusal reason in a popup. A counter under the input tracks its length. Confirming
 * passes the trimmed reason to the callback, and any other click only dismisses.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.ICallBack2;

/**
 * 拒绝原因弹框：填写原因后确定，原因作为回调的第一个参数（第二个参数为空串）。
 */
public class RefusePopup extends BasePopup {

    /**
     * The limit shown in the counter, which displays the current length against it.
     */
    private static final int MAX_CHARS = 200;

    EditText mEtReason;
    TextView mTvCharsNum;
    LinearLayout mPopupAnim;
    FrameLayout mClickToDismiss;
    TextView mTvConfirm;
    TextView mTvTitle;

    private final ICallBack2<String, String> callBack;

    public RefusePopup(Activity context, ICallBack2<String, String> callBack) {
        super(context);
        this.callBack = callBack;
        // Sets the counter before any typing, since afterTextChanged runs only on an edit.
        mTvCharsNum.setText("0/" + MAX_CHARS);
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included; typing 37 characters shows 37/200.
                mTvCharsNum.setText(s.length() + "/" + MAX_CHARS);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_refuse);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_confirm) {
            // Trimming makes a whitespace-only reason count as empty, so it is rejected with a
            // toast and the popup stays open.
            String reason = mEtReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showShort("请输入拒绝原因");
                return;
            }
            // The popup closes before the callback runs, and the callback is skipped when none was
            // given.
            dismiss();
            if (callBack != null) {
                callBack.onResult(reason, "");
            }
        } else {
            // Close and cancel leave without a reason.
            dismiss();
        }
    }
}
