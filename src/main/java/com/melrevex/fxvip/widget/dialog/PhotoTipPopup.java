package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrevex.common.commonutils.SpUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstants;

import razerdp.basepopup.BasePopupWindow;

public class PhotoTipPopup extends BasePopupWindow implements View.OnClickListener {
    @BindView(R.id.iv_action)
    ImageView mIvAction;

    public PhotoTipPopup(Context context) {
        super(context);
        // Binding must run before mIvAction is used below, or the field is still null.
        ButterKnife.bind(this, k());

        t1(Gravity.BOTTOM | Gravity.RIGHT);
        H0(0);
        m1(true);
        l1(false);
        mIvAction.setOnClickListener(this);

        // After 4 * 1000 = 4000 ms, f() runs, which is the same call a tap on iv_action makes.
        k().postDelayed(new Runnable() {
            @Override
            public void run() {
                f();
            }
        }, 4 * 1000);
    }

    @Override
    public View Y() {
        return d(R.layout.popup_photo_tip);
    }


    @Override
    public void onClick(View v) {
        f();
    }

    @Override
    public void onDismiss() {
        // Every dismissal, whether tapped or timed, records that the tip was shown.
        SpUtils.getInstance().
                put(AppConstants.HAS_SHOWN_PHOTO_TIP, true);
        super.onDismiss();
    }
}
