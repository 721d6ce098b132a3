/*
 * Shows a prompt popup that asks the user to fill in address details. The close button and taps
 * outside the popup dismiss it. The action button dismisses it and opens the address editing
 * screen. It has no show animation, and it plays the base class's default animator on dismiss,
 * applied to the mPopupAnim view.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.ui.mine.activity.ModifyAddressActivity;

public class InputAddressPopup extends BasePopup {
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;

    public InputAddressPopup(Activity activity) {
        super(activity);
        setDismissWhenTouchOutside(true);
    }

    /**
     * Returning null here means the popup has no show animation of its own.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        return getDefaultAnimator();
    }

    /**
     * The view the base class animates; it relies on the binding having filled mPopupAnim.
     */
    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_input_address_info);
    }

    /**
     * The full-screen frame returned as the area that dismisses the popup when tapped.
     */
    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_action:
                // Dismisses before starting the activity, so the popup is not left showing when
                // the user returns.
                dismiss();
                ModifyAddressActivity.start(getContext());
                break;
        }
    }
}
