/*
 * Shows a failure message in a popup that closes on any click routed to onViewClicked.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;

/**
 * 直播预约失败弹框：显示服务端返回的失败原因。
 */
public class ReserveFailPopup extends BasePopup {

    FrameLayout mClickToDismiss;
    RelativeLayout mPopupAnim;
    TextView mTvContent;
    TextView mTvTitle;

    public ReserveFailPopup(Activity context, String message) {
        super(context);
        // The text is set once at construction, so showing another message takes a new popup.
        mTvContent.setText(message);
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_reserve_fail);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @Override
    public View getAnimationView() {
        return mPopupAnim;
    }

    public void onViewClicked(View view) {
        // No view id check: every routed click dismisses.
        dismiss();
    }
}
