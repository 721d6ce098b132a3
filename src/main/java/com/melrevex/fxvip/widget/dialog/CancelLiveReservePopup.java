/*
 * Shows a confirmation popup with a caller-supplied message under a bold title. The popup view is
 * inflated and its fields are bound in onCreatePopupView, and the constructor then fills in the
 * message, so that method must have run before the constructor body continues. Only the forward
 * button calls the callback, with an empty string, before closing. Back, close and an outside
 * touch just close.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupCancelLiveReserveBinding;
import com.melrevex.fxvip.utils.ICallBack1;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class CancelLiveReservePopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {

    private ICallBack1 callBack;


    /**
     * Outer container, returned from getClickToDismissView.
     */
    FrameLayout frameView;

    /**
     * Content panel, returned from getAnimationView.
     */
    RelativeLayout relativeView;

    TextView messageView;

    TextView titleView;

    // Declared for CancelLiveReservePopup_ViewBinding; the popup binds its views through PopupCancelLiveReserveBinding and runs no ButterKnife.bind, so these stay null.
    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    TextView mTvTimeTxt;
    TextView mTvTitle;

    public CancelLiveReservePopup(Activity context, String message, ICallBack1 callBack) {
        super(context);
        setDismissWhenTouchOutside(true);

        this.callBack = callBack;
        // Relies on messageView already being set by onCreatePopupView; if it were not, this line
        // would throw a NullPointerException.
        messageView.setText(message);

        // Bolds the title through its paint, so the layout's typeface is left as it is.
        titleView.getPaint().setFakeBoldText(true);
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
        View view = createPopupById(R.layout.popup_cancel_live_reserve);
        PopupCancelLiveReserveBinding binding = PopupCancelLiveReserveBinding.bind(view);

        frameView = binding.flContainer;
        relativeView = binding.rlContent;
        messageView = binding.tvContent;
        titleView = binding.tvTitle;
        binding.tvBack.setOnClickListener(this::onButtonClick);
        binding.tvForward.setOnClickListener(this::onButtonClick);
        binding.ivClose.setOnClickListener(this::onButtonClick);
        return view;
    }

    @Override
    public View getAnimationView() {
        return relativeView;
    }

    @Override
    public View getClickToDismissView() {
        return frameView;
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        if (view.getId() == R.id.tv_back) {
            dismiss();
        } else if (view.getId() == R.id.tv_forward) {
            // The callback receives an empty string as a bare signal that carries no data.
            callBack.todo("");
            dismiss();
        } else if (view.getId() == R.id.iv_close) {
            dismiss();
        }
        ClickTracker.trackViewOnClick(view);
    }
}
