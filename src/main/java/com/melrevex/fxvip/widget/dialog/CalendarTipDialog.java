/*
 * Shows a tip popup that fades in with the default alpha animator. It closes when the close,
 * cancel or confirm button is tapped or when the user touches outside it. All three buttons share
 * one handler that only dismisses and records the click, so no choice is reported back to the
 * caller.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupCalendarTipLayoutBinding;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class CalendarTipDialog extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    public CalendarTipDialog(Activity context) {
        super(context);
        setDismissWhenTouchOutside(true);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAlphaAnimator();
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_calendar_tip_layout);
        PopupCalendarTipLayoutBinding binding = PopupCalendarTipLayoutBinding.bind(view);
        binding.ivClose.setOnClickListener(this::onButtonClick);
        binding.tvCancel.setOnClickListener(this::onButtonClick);
        binding.tvConfirm.setOnClickListener(this::onButtonClick);
        return view;
    }

    /**
     * No separate animation view or tap-to-dismiss view is returned; outside-touch dismissal is
     * requested in the constructor instead.
     */
    @Override
    public View getAnimationView() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        dismiss();
        ClickTracker.trackViewOnClick(view);
    }
}
