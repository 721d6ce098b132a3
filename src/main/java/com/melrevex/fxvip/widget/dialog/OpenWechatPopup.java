/*
 * Offers to open WeChat: the action button closes the popup only when MyUtils reports the app was
 * launched, while the close icon always closes it. Touches outside also dismiss it, and clicks are
 * reported to ClickTracker.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.databinding.PopupOpenWechatBinding;
import com.melrevex.fxvip.utils.MyUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

/**
 * 打开微信弹窗
 */
public class OpenWechatPopup extends com.melrevex.common.commonwidget.basepopup.BasePopupWindow {
    /**
     * Kept so the click handler can hand the Activity to MyUtils.launchWechatIfInstalled.
     */
    private Activity activity;
    FrameLayout rootLayout;
    RelativeLayout contentLayout;

    public OpenWechatPopup(Activity mActivity) {
        super(mActivity);
        activity = mActivity;
        setDismissWhenTouchOutside(true);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        View view = createPopupById(R.layout.popup_open_wechat);
        PopupOpenWechatBinding binding = PopupOpenWechatBinding.bind(view);
        rootLayout = binding.clickToDismiss;
        contentLayout = binding.popupAnim;
        binding.ivClose.setOnClickListener(this::onButtonClick);
        binding.tvAction.setOnClickListener(this::onButtonClick);
        return view;
    }

    @Override
    public View getAnimationView() {
        return contentLayout;
    }

    @Override
    public View getClickToDismissView() {
        return rootLayout;
    }

    @QtDataInstrumented
    public void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_action) {
            // When launching fails the popup stays open, so the user can still read it or close
            // it.
            if (MyUtils.launchWechatIfInstalled(activity)) {
                dismiss();
            }
        }
        ClickTracker.trackViewOnClick(view);
    }
}
