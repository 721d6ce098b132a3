/*
 * Builds the same social popup layout from a SocialBean and a module string, with all rendering
 * done in the constructor. social_tp is compared by unboxing the getter, so it must be non-null.
 * Activities come from ReflectionUtils.getActivity(). For the plain WeChat action, it makes no
 * server request; instead it posts the QR source on subscribeGetQrCode for another listener to
 * handle. Callers can pulse the action container with startScaleAnimation and stop it with
 * stopScaleAnimation.
 */
package com.melrevex.fxvip.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.databinding.PopupSocialGroupBinding;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;

import java.util.ArrayList;

public class SocialGroupPopup2 extends BasePopupWindow {
    /**
     * Used only as the analytics label when the action is tapped with WeChat installed.
     */
    private String module;
    private SocialBean socialBean;

    TextView titleText;
    TextView guideText;

    ImageView qrCodeImage;
    FrameLayout qrCodeLayout;

    TextView numberText;
    View wechatRow;
    TextView actionText;
    TextView copyText;

    FrameLayout animatedLayout;

    View qqRow;
    TextView actionButton;
    LinearLayout detailLayout;
    ImageView detailImage;
    // Declared for SocialGroupPopup2_ViewBinding; nothing runs ButterKnife.bind here, so these stay null.
    TextView mTvTitle;
    TextView mTvSubTitle;
    ImageView mIvQrCode;
    FrameLayout fl_qr_code;
    TextView mTvGroupCode;
    View mGroupCodeView;
    TextView mTvActionContent;
    TextView mTvQrTip;
    FrameLayout mFmAction;
    View mQqView;
    TextView mTvCopy;
    LinearLayout ll_loading;
    ImageView iv_anim;

    /**
     * The bean and module are stored before bindViews, and the texts are set only after bindViews
     * has filled the view fields. Type 1 gets no QR display and no long-press listener.
     */
    public SocialGroupPopup2(final Context context, final SocialBean bean, String module) {
        super(context);

        this.socialBean = bean;
        this.module = module;
        bindViews();

        titleText.setText(bean.getTitle());
        guideText.setText(bean.getGuide());

        // type 1: QQ group
        if (bean.getSocial_tp() == 1) {
            numberText.setText(String.format("QQ群号码：%s", bean.getSocial_source()));
            actionText.setText("立刻去加群");
            qqRow.setVisibility(View.VISIBLE);
        } else {
            qrCodeImage.setVisibility(View.VISIBLE);
            qrCodeLayout.setVisibility(View.VISIBLE);

            if (bean.getSocial_tp() == 5) {
                actionText.setText("立即咨询班班");
                wechatRow.setVisibility(View.GONE);
                copyText.setVisibility(View.GONE);
                MyUtils.loadSocialQrcode(getContext(), bean, qrCodeImage, detailLayout, detailImage);
            } else if (bean.getSocial_tp() == 2 || bean.getSocial_tp() == 4) {
                if (bean.isIs_schema_url()) {
                    actionText.setText("立即咨询班班");
                } else {
                    actionText.setText("通过微信发送给我");
                }
                wechatRow.setVisibility(View.GONE);
                copyText.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayUrl(context, qrCodeImage, bean.getSocial_source());
            } else {
                actionText.setText("通过微信发送给我");
                numberText.setText(String.format("微信号：%s", bean.getService_source()));
                wechatRow.setVisibility(View.VISIBLE);
                copyText.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayUrl(context, qrCodeImage, bean.getSocial_source());
            }

            qrCodeImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The double-brace ArrayList is an anonymous subclass holding the single save
                    // option.
                    new BottomSelectorPopup<>(getContext(), new ArrayList<String>() {{
                        add("保存到手机");
                    }}, new BottomSelectorPopup.ICallBack<String>() {
                        @Override
                        public String toText(String item) {
                            return item;
                        }

                        @Override
                        public void todo(String selected) {
                            if (TextUtils.equals(selected, "保存到手机")) {
                                PermissionHelper.requestPermission(getContext(), "STORAGE_WRITE", new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        Bitmap bitmap = ImageUtils.view2Bitmap(qrCodeImage);
                                        // The content resolver comes from the constructor's
                                        // context, and the title and social_source become the
                                        // image's name and description.
                                        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, bean.getTitle(), bean.getSocial_source());
                                        ToastUtils.showShort(!TextUtils.isEmpty(url) ? "已保存到相册" : "保存失败");
                                    }

                                    @Override
                                    public void onDenied() {
                                        com.blankj.utilcode.util.ToastUtils.showShort("保存失败，请检查授权");
                                    }
                                });
                            }
                        }
                    }).showPopupWindow();
                    return true;
                }
            });
        }
    }

    /**
     * As in the other popup, copyText holds qrTipText, actionButton holds the binding's copyText,
     * and animatedLayout holds actionContainer; every listener goes to onViewClick.
     */
    private void bindViews() {
        PopupSocialGroupBinding binding = PopupSocialGroupBinding.bind(getContentView());

        this.titleText = binding.titleText;
        this.guideText = binding.subTitleText;
        this.qrCodeImage = binding.qrCodeImage;
        this.qrCodeLayout = binding.qrCodeLayout;
        this.numberText = binding.groupCodeText;
        this.wechatRow = binding.groupCodeLayout;
        this.actionText = binding.actionContentText;
        this.copyText = binding.qrTipText;
        this.animatedLayout = binding.actionContainer;
        this.qqRow = binding.qqContainer;
        this.actionButton = binding.copyText;
        this.detailLayout = binding.loadingLayout;
        this.detailImage = binding.animatorImage;

        binding.closeImage.setOnClickListener(this::onViewClick);
        binding.actionContainer.setOnClickListener(this::onViewClick);
        binding.copyText.setOnClickListener(this::onViewClick);
        binding.qrCodeImage.setOnClickListener(this::onViewClick);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_social_group);
    }

    @QtDataInstrumented
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fm_action:
                if (socialBean.getSocial_tp() == 1) {
                    // A missing app shows a toast and breaks before dismiss(), leaving the popup
                    // open.
                    if (!ValidateUtil.isQqInstalled(getContext())) {
                        Toast.makeText(getContext(), getContext().getString(R.string.please_install_qq), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    MyUtils.joinQqGroup(getContext(), socialBean.getAndroid_key());
                } else {
                    if (!ValidateUtil.isWechatInstalled(getContext())) {
                        Toast.makeText(getContext(), getContext().getString(R.string.please_install_wechat), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!TextUtils.isEmpty(module)) {
                        SensorsDataUtil.noop(module);
                    }

                    if (socialBean.getSocial_tp() == 5) {
                        // Kind 11 gets social_source, and kind 13 gets schema_url, but only for
                        // type 2 with is_schema_url.
                        MyUtils.dispatchRedirect(ReflectionUtils.getActivity(), RedirectBean.generate(11, socialBean.getSocial_source()));
                    } else {
                        if (socialBean.getSocial_tp() == 2 && socialBean.isIs_schema_url()) {
                            MyUtils.dispatchRedirect(ReflectionUtils.getActivity(), RedirectBean.generate(13, socialBean.getSchema_url()));
                        } else {
                            // A fresh RxManager is enough for posting; whichever component
                            // subscribed to subscribeGetQrCode does the actual work, while this
                            // popup dismisses right away.
                            new RxManager().postEvent(AppConstant.subscribeGetQrCode, socialBean.getSocial_source());
                        }
                    }
                }

                dismiss();
                break;
            case R.id.iv_qr_code:
                // Only type 5 opens social_source on a plain QR tap; other types ignore it.
                if (socialBean.getSocial_tp() == 5) {
                    MyUtils.openWebView(ReflectionUtils.getActivity(), socialBean.getSocial_source());
                    dismiss();
                }

                break;
            case R.id.iv_close:
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_copy:
                MyUtils.copyToClipboard(getContext(), socialBean.getService_source());
                ToastUtils.showShort("复制成功");

                break;
            default:
        }
        // Tracking runs for every tap, including those that broke out of the switch early.
        ClickTracker.trackViewOnClick(view);
    }

    /**
     * The animation repeats without end, reversing each cycle, so the container pulses until
     * stopScaleAnimation clears it.
     */
    public void startScaleAnimation() {
        Animation animation = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.anim_scale_big_small);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animatedLayout.startAnimation(animation);
    }

    public void stopScaleAnimation() {
        // clearAnimation detaches the running animation, so the view stops pulsing.
        animatedLayout.clearAnimation();
    }
}
