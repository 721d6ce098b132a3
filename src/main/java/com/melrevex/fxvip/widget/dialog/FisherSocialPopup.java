/*
 * Shows a social or group popup for a SocialBean that cannot be closed by outside taps or back
 * press. The constructor binds views from the generated layout binding and sends all three
 * clickable views to one onClick. bindSocial fills the SocialView and sets view visibility by
 * social type. onClick routes each click to the ICallBack by view id and then dismisses. Social
 * type 5 has its own path in both bindSocial and onClick, and onClick reads socialBean, so
 * bindSocial must run before any button can be clicked.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.databinding.PopupFisherSocialBinding;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.widget.SocialView;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

public class FisherSocialPopup extends BasePopupWindow {

    /**
     * onClick calls this without a null check, so a non-null callback is required.
     */
    private ICallBack callBack;

    LinearLayout contentLayout;
    SocialView socialView;
    TextView positiveButton;
    TextView negativeButton;
    ImageView groupImage;
    TextView groupTips;
    TextView guideText;
    ImageView joinButton;
    TextView tipText;
    View groupCodeView;
    // Declared for FisherSocialPopup_ViewBinding; nothing runs that binder, so these stay null.
    SocialView mSocialView;
    LinearLayout mTvTitle;
    TextView mTvNegative;
    TextView mTvPositive;
    ImageView mIvPositive;
    TextView mTvGroupTips;
    TextView mTvSubTitle;
    ImageView mIvClose;
    TextView mTvGroupTipsQQ;
    View mGroupCode;
    /**
     * Set by bindSocial; onClick reads its type to choose which callback or action runs.
     */
    SocialBean socialBean;

    public interface ICallBack {
        void onNegative();

        void onPositive();
    }

    public FisherSocialPopup(Context context, ICallBack callBack) {
        super(context);
        this.callBack = callBack;
        PopupFisherSocialBinding mPageBind = PopupFisherSocialBinding.bind(getContentView());
        socialView = mPageBind.socialView;
        contentLayout = mPageBind.tvTitle;
        // positiveButton holds the tv_negative view and negativeButton holds the tv_positive view.
        // onClick branches on view ids, so behaviour follows the id, not the field name.
        positiveButton = mPageBind.tvNegative;
        negativeButton = mPageBind.tvPositive;
        groupImage = mPageBind.ivPositive;
        // group_tips and group_code are looked up inside socialView instead of being taken from
        // the binding.
        groupTips = socialView.findViewById(R.id.group_tips);
        guideText = mPageBind.tvSubTitle;
        joinButton = mPageBind.ivClose;
        tipText = mPageBind.groupTipsQq;
        groupCodeView = mPageBind.socialView.findViewById(R.id.group_code);
        // All three listeners share onClick, which switches on the view id.
        joinButton.setOnClickListener(this::onClick);
        positiveButton.setOnClickListener(this::onClick);
        negativeButton.setOnClickListener(this::onClick);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    public FisherSocialPopup bindSocial(SocialBean social) {
        this.socialBean = social;
        // Type 5 loads a QR code through MyUtils; every other type fills the SocialView with
        // setData.
        if (social.getSocial_tp() == 5) {
            MyUtils.loadSocialQrcode(getContext(), socialBean, socialView, null, null);
        } else {
            socialView.setData(social);
        }
        guideText.setText(socialBean.getGuide());
        groupTips.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        // This fixed hint text is set for every type, and the tip line is always made visible.
        tipText.setText("请在APP-课程，查看和学习领取的课程");
        // For type 5 the animated GIF and the close icon are shown, tv_positive is hidden, and
        // tv_negative gets new text. Other types hide the GIF and the close icon. For example,
        // type 2 gives groupImage GONE, negativeButton VISIBLE and joinButton GONE.
        if (social.getSocial_tp() == 5) {
            groupImage.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.GONE);
            positiveButton.setText("课程学习");
            ImageLoaderUtils.displayGifResource(getContext(), groupImage, R.drawable.icon_add_group_gif);
            joinButton.setVisibility(View.VISIBLE);
        } else {
            groupImage.setVisibility(View.GONE);
            negativeButton.setVisibility(View.VISIBLE);
            joinButton.setVisibility(View.GONE);
        }
        // Types 5, 4 and 2 make the group code invisible while keeping its space. There is no else
        // branch, so for other types it keeps whatever visibility it already had.
        if (social.getSocial_tp() == 5 || social.getSocial_tp() == 4 || social.getSocial_tp() == 2) {
            groupCodeView.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_fisher_social);
    }

    @QtDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // On tv_negative, type 5 reports onPositive and every other type reports onNegative;
            // both paths then dismiss.
            case R.id.tv_negative:
                if (socialBean.getSocial_tp() == 5) {
                    callBack.onPositive();
                } else {
                    callBack.onNegative();
                }
                dismiss();
                break;
            // On tv_positive, type 5 opens WeChat customer service with social_source instead of
            // calling the callback; other types call onPositive.
            case R.id.tv_positive:
                if (socialBean.getSocial_tp() == 5) {
                    MyUtils.openWechatCustomerService(getContext(), socialBean.getSocial_source());
                } else {
                    callBack.onPositive();
                }
                dismiss();
                break;
        }
        // Tracking runs after the switch for every click, including ids that match no case.
        ClickTracker.trackViewOnClick(view);
    }

}
