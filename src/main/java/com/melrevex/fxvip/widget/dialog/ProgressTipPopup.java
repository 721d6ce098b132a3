/*
 * Shows a caller-supplied progress tip in a popup that scales in, animates mPopupAnim and uses no
 * dismiss animation. It closes on an outside tap, on click_to_dismiss, or on iv_close or
 * tv_action.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;

public class ProgressTipPopup extends BasePopup {
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Activity mActivity;

    public ProgressTipPopup(Activity activity, String tips) {
        super(activity);
        setOutSideDismiss(true);
        mActivity = activity;
        // The views must be bound by the time super() returns, because mTvContent is used at once.
        mTvContent.setText(tips);
    }

    @Override
    protected Animator initShowAnimator() {
        return getScaleAnimator();
    }

    @Override
    public View getAnimationView() {
        // Bolds the title as a side effect each time the base class asks for the view to animate.
        mTvTitle.getPaint().setFakeBoldText(true);
        return mPopupAnim;
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_progress_tip);
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        // iv_close and tv_action share one branch; other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_action:
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        // Returned to BasePopup as the area whose taps dismiss the popup.
        return mClickToDismiss;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}
