/*
 * A small tip popup anchored bottom-right. It closes itself after four seconds or when iv_action
 * is tapped. On any dismissal it records homePhotoFirstTip as true in shared preferences, so
 * callers can tell the tip has been seen.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.fxvip.R;


public class PhotoTipPopup extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.iv_action)
    ImageView mIvAction;

    public PhotoTipPopup(Context context) {
        super(context);
        // Binding has to come before the listener is set below, because that line dereferences
        // mIvAction.
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        setBackground(0);
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        mIvAction.setOnClickListener(this);

        // After 4 * 1000 = 4000 ms, dismiss() runs, which is the same call a tap on iv_action makes.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 4 * 1000);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_photo_tip);
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Runs for the timer dismissal as well as the tap, so the flag is written even if the user
        // never taps.
        SPUtils.getInstance().
                put(AppConstant.homePhotoFirstTip, true);
        super.onDismiss();
    }
}
