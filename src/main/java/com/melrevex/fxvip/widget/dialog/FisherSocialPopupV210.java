/*
 * Shows a popup that presents a social account from a SocialBean; it cannot be closed by touching
 * outside or by pressing back. bindSocialBean must be called after construction and before any
 * action click, because onClick reads the stored bean. For social type 5 it sets the action text,
 * loads a QR code into the social view and adds an icon to the action text; other types fill the
 * social view directly and remove the icon. The close icon always dismisses the popup; the action
 * views dismiss it and notify only when a listener is set.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.SocialView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;


/**
 * 描述：社交账号引导弹窗
 */
public class FisherSocialPopupV210 extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.social_view)
    SocialView mSocialView;
    @BindView(R.id.tv_negative)
    TextView mTvNegative;
    @BindView(R.id.ll_negative)
    LinearLayout ll_negative;
    /**
     * This listener receives onAction on close and action clicks; this class calls only onAction.
     */
    private PopupActionListener listener;
    SocialBean socialBean;

    public FisherSocialPopupV210(Context context, PopupActionListener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        // All three settings keep the popup open until one of the onClick branches dismisses it.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    /**
     * Removes every compound drawable from the action text; bindSocialBean calls it for beans that
     * are not type 5.
     */
    public void clearNegativeIcon() {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_qcode_wechat);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvNegative.setCompoundDrawables(null, null, null, null);
    }

    public FisherSocialPopupV210 bindSocialBean(SocialBean socialBean) {
        this.socialBean = socialBean;
        mTvTitle.setText(socialBean.getTitle());
        // getSocial_tp is unboxed with intValue, so a bean with a null type would throw here.
        if (socialBean.getSocial_tp().intValue() == 5) {
            mTvNegative.setText("去微信添加");
            MyUtils.loadSocialQrcode(getContext(), socialBean, mSocialView, null, null);
            applyNegativeIcon();
        } else {
            // Only this branch sets the social view visible; the type 5 branch leaves its
            // visibility unchanged here.
            mSocialView.setVisibility(View.VISIBLE);
            mSocialView.setData(socialBean);
            clearNegativeIcon();
        }
        return this;
    }

    public void applyNegativeIcon() {

        // The icon sits left of the text, with dipToPx(6.0F) as the gap.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_qcode_wechat);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvNegative.setCompoundDrawables(drawable, null, null, null);
        mTvNegative.setCompoundDrawablePadding((int) dipToPx(6.0F));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_fisher_social_v210);
    }

    @OnClick({R.id.tv_negative, R.id.iv_close, R.id.ll_negative})
    public void onClick(View view) {
        switch (view.getId()) {
            // The close icon dismisses the popup even without a listener; any listener is notified
            // after the dismiss.
            case R.id.iv_close:
                dismiss();
                if (listener != null) {
                    listener.onAction();
                }
                break;
            // Both action views take the same steps. With no listener the click does nothing.
            // Otherwise the popup dismisses, notifies the listener, and for type 5 calls
            // openWechatCustomerService with the bean's social source; a null socialBean would
            // throw at that check.
            case R.id.ll_negative:
                if (listener != null) {
                    dismiss();
                    listener.onAction();

                    if (socialBean.getSocial_tp().intValue() == 5) {
                        MyUtils.openWechatCustomerService(ReflectionUtils.getActivity(), socialBean.getSocial_source());
                    }
                }
                break;
            case R.id.tv_negative:
                if (listener != null) {
                    dismiss();
                    listener.onAction();

                    if (socialBean.getSocial_tp().intValue() == 5) {
                        MyUtils.openWechatCustomerService(ReflectionUtils.getActivity(), socialBean.getSocial_source());
                    }

                }
                break;
        }
    }

    /**
     * 事件监听
     */
    public interface PopupActionListener {
        void onAction();

        void onDismiss();
    }
}
