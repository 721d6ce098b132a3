/*
 * Shows a popup after a free booking succeeds, with outside touches and the back key disabled, so
 * only its close icon or its action view can close it; both clicks just dismiss it.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.fxvip.R;


//免费预约成功后的弹窗
public class FreeSubscribeSuccessPopup  extends BasePopupWindow {

    public FreeSubscribeSuccessPopup(Context context) {
        super(context);
        // Binding attaches the click handlers for the close icon and the action view; this popup
        // has no bound fields.
        ButterKnife.bind(this, getContentView());
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_free_subscribe_success);
    }

    @OnClick({R.id.iv_close, R.id.fm_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.fm_action:
                dismiss();
                break;
        }
    }

}
