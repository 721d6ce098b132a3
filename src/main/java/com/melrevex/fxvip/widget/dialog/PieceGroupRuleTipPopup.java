/*
 * Shows caller-supplied rule text in a popup that scales in and uses no dismiss animation. It
 * closes on an outside tap, on click_to_dismiss, or on iv_close or tv_action.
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

/**
 * 拼团规则弹窗
 */
public class PieceGroupRuleTipPopup extends BasePopup {
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private Activity mActivity;

    public PieceGroupRuleTipPopup(Activity activity, String content) {
        super(activity);
        setOutSideDismiss(true);
        mActivity = activity;
        // mTvContent is dereferenced right after super(), so the views must already be bound when
        // the BasePopup constructor returns.
        mTvContent.setText(content);
    }

    @Override
    protected Animator initShowAnimator() {
        return getScaleAnimator();
    }

    @Override
    public View getAnimationView() {
        // Side effect: bolds the title whenever the base class asks for the animation view.
        mTvTitle.getPaint().setFakeBoldText(true);
        return null;
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_spell_rule_tip);
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        // Both ids fall through to the same dismiss(); any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_action:
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }
}
