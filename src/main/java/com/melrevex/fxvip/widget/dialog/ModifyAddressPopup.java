/*
 * Shows a saved address in a popup that can be closed by an outside touch or the close view; its
 * action view opens ModifyAddressActivity.
 */
package com.melrevex.fxvip.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrevex.common.commonwidget.basepopup.BasePopup;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.AddressBean;
import com.melrevex.fxvip.ui.mine.activity.ModifyAddressActivity;

/**
 * 查看地址信息
 */
public class ModifyAddressPopup extends BasePopup {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.popup_anim)
    RelativeLayout mPopupAnim;
    @BindView(R.id.click_to_dismiss)
    FrameLayout mClickToDismiss;


    /**
     * May be null. It is kept after construction so the action tap can hand it to
     * ModifyAddressActivity.
     */
    private AddressBean.ResultsBean address;
    public ModifyAddressPopup(Activity activity, AddressBean.ResultsBean resultsBean) {
        super(activity);
        setDismissWhenTouchOutside(true);
        address = resultsBean;
        // A null address leaves both texts as laid out, and the action tap then opens
        // ModifyAddressActivity in add mode.
        if (address != null) {
            // Three spaces separate name and mobile, so name A and mobile 100 give "A   100".
            // Location and area are joined with no separator.
            mTvName.setText(address.name + "   "+  address.mobile);
            mTvAddress.setText(address.location + address.area);
        }
    }

    @Override
    protected Animator initShowAnimator() {
        return getDefaultAnimator();
    }

    @Override
    protected Animation initShowAnimation() {
        // No view Animation is supplied here; showing relies on the animator from
        // getDefaultAnimator().
        return null;
    }

    @Override
    public View getAnimationView() {
        // The popup_anim container is handed out as the view to animate, and click_to_dismiss as
        // the dismiss area. Both fields are filled by ModifyAddressPopup_ViewBinding.
        return mPopupAnim;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_modify_address_info);
    }

    @Override
    public View getClickToDismissView() {
        return mClickToDismiss;
    }

    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_action:
                // Dismisses first, then opens ModifyAddressActivity with the same address object
                // (edit mode); with no address it opens in add mode.
                dismiss();
                if (address != null) {
                    ModifyAddressActivity.startWithAddress(getContext(), address);
                } else {
                    ModifyAddressActivity.start(getContext());
                }
                break;
        }
    }

}
