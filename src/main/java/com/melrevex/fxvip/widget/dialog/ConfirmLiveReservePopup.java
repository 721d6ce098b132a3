/*
 * Shows a live-reservation popup with no buttons or text wired in code. It supplies its layout,
 * the click_to_dismiss frame as the dismiss area and the popup_anim layout as the animated view,
 * and uses the base class's default Animator for showing.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;

/**
 * @Describe: 预约直播弹框
 */
public class ConfirmLiveReservePopup extends BasePopup {
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;

    /**
     * The two view fields are filled by ConfirmLiveReservePopup_ViewBinding. This constructor adds
     * no listeners and no content.
     */
    public ConfirmLiveReservePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_confirm_live_reserve);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    /**
     * Returns null, so the Animator from initShowAnimator() is the only animation defined here.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
