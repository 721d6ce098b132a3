/*
 * Shows a reservation confirmation popup with a title, a content text and two buttons, tv_forbid
 * and tv_agree. The constructor stores the OnReserveActionListener and makes this class the click
 * listener of both buttons. A tap on either button dismisses the popup and then calls cancel or
 * confirm respectively. Callers can fill the texts with setTitleAndContent and swap the listener
 * with setListener after construction.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;

/**
 * @Describe: 通用预约确认弹框
 */
public class ConfirmCommonReservePopup extends BasePopup implements View.OnClickListener {

    @BindView(R.id.click_to_dismiss)
    LinearLayout mClickToDismiss;
    @BindView(R.id.popup_anim)
    LinearLayout mPopupAnim;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_forbid)
    TextView tv_forbid;
    @BindView(R.id.tv_agree)
    TextView tv_agree;

    private OnReserveActionListener listener;

    public ConfirmCommonReservePopup(Activity context, OnReserveActionListener listener) {
        super(context);
        this.listener = listener;
        // setClickListeners dereferences tv_forbid and tv_agree, so those fields must already be
        // bound when super(context) returns.
        setClickListeners();
    }

    private void setClickListeners() {
        tv_forbid.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    /**
     * Returns null, so the Animator from initShowAnimator() is the only animation defined here.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_common_reserve);
    }

    @Override
    public void onClick(View view) {
        // Any other view routed here is ignored. Both handled branches call dismiss() before
        // notifying, so the listener runs after dismiss has been requested.
        if (view.getId() == R.id.tv_forbid) {
            dismiss();
            listener.cancel();
        } else if (view.getId() == R.id.tv_agree) {
            dismiss();
            listener.confirm();
        }
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    /**
     * Replaces the listener passed to the constructor; the most recent one receives the next tap.
     */
    public void setListener(OnReserveActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both texts are set together on the bound views; call this after construction, once the
     * fields are bound.
     */
    public void setTitleAndContent(String title, String content) {
        tv_title.setText(title);
        tv_content.setText(content);
    }

    public interface OnReserveActionListener {

        void confirm();

        void cancel();

    }

}
