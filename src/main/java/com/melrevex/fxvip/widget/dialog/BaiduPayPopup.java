/*
 * Collects a real name and a mobile number in a popup and, once they pass the checks, hands them
 * to the Callback as a DxmBean. The constructor binds views with ButterKnife onto the content view
 * from onCreateContentView and colors the agreement text. configure has to be called to set the
 * Callback, since cancel, close and confirm all do nothing while listener is null. onViewClicked
 * checks name, phone and the agreement box in that order, stopping with a toast at the first
 * failure, and the agreement text opens a WebViewActivity.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.DxmBean;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;
import com.melrevex.fxvip.utils.Callback;
import com.melrevex.fxvip.utils.SpannableTextUtil;


public class BaiduPayPopup extends BasePopupWindow {
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_pop_close)
    ImageView mIvPopClose;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.cb_select)
    CheckBox            mCbSelect;
    @BindView(R.id.tv_agree)
    TextView            tv_agree;
    private Callback listener;

    public BaiduPayPopup(Activity activity) {
        super(activity);
        ButterKnife.bind(this, getContentView());
        setOverlayStatusbar(true);
        mCbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        // The range 5 to 11 marks the bracketed agreement title inside this text, so changing the
        // text means changing these indexes too.
        new SpannableTextUtil.Builder(getContext(), tv_agree, "阅读并同意《用户协议》")
                .setForegroundColor(R.color.color_theme, 5, 11);

    }

    /**
     * Returns this for chaining; outSideDismiss drives both outside-touch and back-key dismissal,
     * so false leaves closing to the buttons.
     */
    public BaiduPayPopup configure(boolean outSideDismiss, Callback callback) {
        this.listener = callback;
        setOutSideDismiss(outSideDismiss);
        setBackPressEnable(outSideDismiss);
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_baidu_pay);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.iv_pop_close, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Cancel and close dismiss only when a Callback is set, so without configure the popup
        // cannot be closed this way.
        if (view == mTvCancel || view == mIvPopClose) {
            if (listener != null)
                dismiss();
        } else if (view == mTvConfirm) {
            if (listener != null) {
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                } else if (!RegexUtils.isMobileExact(et_phone.getText().toString())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                } else if (!mCbSelect.isChecked()) {
                    ToastUtils.showShort("请同意用户协议");
                    return;
                }

                DxmBean dxmBean = new DxmBean();
                dxmBean.setName(et_name.getText().toString());
                dxmBean.setPhone(et_phone.getText().toString());

                // The popup is not dismissed here; it stays open unless the Callback closes it.
                listener.todo(dxmBean);
            }
        } else if (view == tv_agree) {
            WebViewActivity.start(getContext(), AppConstant.userAgreementUrl, "《用户协议》");
        }

    }
}
