package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupConfirmGiftGiveUp2Binding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class ConfirmGiftGiveUpPopup2 extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    FrameLayout contentLayout;
    LinearLayout footerLayout;
    OnGiveUpClickListener giveUpListener;
    // Declared for ConfirmGiftGiveUpPopup2_ViewBinding; the popup binds its views through PopupConfirmGiftGiveUp2Binding and runs no ButterKnife.bind, so these stay null.
    FrameLayout mClickToDismiss;
    LinearLayout mPopupAnim;

    public ConfirmGiftGiveUpPopup2(Activity context) {
        super(context);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_confirm_gift_give_up_2);

        PopupConfirmGiftGiveUp2Binding binding = PopupConfirmGiftGiveUp2Binding.bind(view);
        // contentLayout and footerLayout are only assigned here, so getClickToDismissView() and getAnimationView() return null until
        // onCreatePopupView() has run.
        contentLayout = binding.clickToDismiss;
        footerLayout = binding.popupAnim;
        binding.tvGiveUp.setOnClickListener(this::onButtonClick);
        binding.tvContinue.setOnClickListener(this::onButtonClick);

        return view;
    }

    @Override
    public View getClickToDismissView() {
        return contentLayout;
    }

    @Override
    public View getAnimationView() {
        return footerLayout;
    }

    public void setOnGiveUpClickListener(OnGiveUpClickListener giveUpListener) {
        this.giveUpListener = giveUpListener;
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        // dismiss() runs for both buttons. Only "give up" goes on to the listener, and "continue" does
        // nothing more.
        dismiss();

        // giveUpListener is not null-checked, so setOnGiveUpClickListener must be called before
        // the give-up button can be tapped.
        if(view.getId()== R.id.tv_give_up) giveUpListener.onGiveUp();

        ClickTracker.trackViewOnClick(view);
    }

    public interface OnGiveUpClickListener {
        void onGiveUp();
    }
}
