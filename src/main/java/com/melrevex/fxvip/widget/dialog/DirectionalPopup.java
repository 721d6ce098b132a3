/*
 * Confirmation dialog with a title, text content, an image and a school-selection row. Its buttons
 * report through a Callback: confirm sends the shown content text, the school row sends a fixed
 * key, and close or cancel dismisses. setListener also decides whether outside taps and the back
 * key close it.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.utils.Callback;


public class DirectionalPopup extends BasePopupWindow {
    @BindView(R.id.iv_pop_close)
    ImageView mIvPopClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.rl_select_school)
    RelativeLayout mRlSelectSchool;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    private Callback mListener;

    public DirectionalPopup(Activity context) {
        super(context);
        // Views are bound here against the content view, so they are usable once the constructor
        // returns.
        ButterKnife.bind(this, getContentView());
        setOverlayStatusbar(true);
    }

    /**
     * The same isSwitch flag goes to both setOutSideDismiss and setBackPressEnable. The method
     * returns this so calls can be chained.
     */
    public DirectionalPopup setListener(boolean isSwitch, Callback listener) {
        mListener = listener;
        setOutSideDismiss(isSwitch);
        setBackPressEnable(isSwitch);
        return this;
    }

    public void setContent(String content) {
        // Null and empty input both leave the view showing an empty string.
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        } else {
            mTvContent.setText("");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_directional);
    }

    @OnClick({R.id.iv_pop_close, R.id.tv_cancel, R.id.tv_confirm, R.id.rl_select_school})
    public void onViewClicked(View view) {
        // Every branch requires a listener, so with none set no tap does anything, not even
        // cancel. Confirm and the school row leave closing to the callback.
        if ((view == mTvCancel || view == mIvPopClose) && mListener != null) {
            dismiss();
        } else if (view == mTvConfirm && mListener != null) {
            mListener.todo(mTvContent.getText());
        } else if (view == mRlSelectSchool && mListener != null) {
            mListener.todo("selectSchool");
        }
    }
}
