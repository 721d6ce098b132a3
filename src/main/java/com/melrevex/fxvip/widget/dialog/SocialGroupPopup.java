/*
 * Shows a popup that invites the user into a social channel described by a SocialBean: a QQ group
 * (type 1) or one of several WeChat variants that display a QR code. The constructor binds views,
 * then renderContent picks texts and visibility by social type and wires long-press saving of the
 * QR image. Taps on the bound views go to onViewClick, which opens QQ, dispatches a redirect, or
 * asks the server for a WeChat subscribe message. Success of that request calls registerSubscribe,
 * which waits for WeChat's reply and reports it back to the server. The RxManager passed in holds
 * both subscriptions, and a null manager stops the request path.
 */
package com.melrevex.fxvip.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ImageLoaderUtils;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.RedirectBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.databinding.PopupSocialGroupBinding;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.melrevex.fxvip.utils.SensorsDataUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.quick.qt.analytics.android.sdk.QtDataInstrumented;
import com.quick.qt.analytics.autotrack.ClickTracker;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;

public class SocialGroupPopup extends BasePopupWindow {
    private RxManager rxManager;
    /**
     * Created when the popup is created and shared by the request in onViewClick and the two
     * reports in registerSubscribe.
     */
    private ApiService apiService = Api.getService(ApiService.class);
    /**
     * Set once in the constructor; isSocialType tolerates null, but the other reads dereference it
     * directly.
     */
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
    // Declared for SocialGroupPopup_ViewBinding; nothing runs ButterKnife.bind here, so these stay null.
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

    public SocialGroupPopup(Context context, SocialBean bean, RxManager manager) {
        super(context);
        // bindViews must run before renderContent, which writes into the view fields it fills;
        // socialBean must also be assigned first.
        bindViews();

        socialBean = bean;
        rxManager = manager;

        renderContent();
    }

    /**
     * The field names do not match the binding names: copyText holds binding.qrTipText,
     * actionButton holds binding.copyText, and animatedLayout holds binding.actionContainer. All
     * four click listeners share onViewClick, which tells the views apart by view id.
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

    /**
     * getContext() here already yields an Activity, so a null simply passes through; openQrCode
     * and openRedirect turn that null into a toast and a false result.
     */
    private Activity getActivity() {
        Activity activity = getContext();
        if (activity == null) {
            return null;
        }

        return activity;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_social_group);
    }

    /**
     * Opens the given address in the app's web view. It returns false, after a toast, only when no
     * activity is available; onViewClick does not read the result.
     */
    private boolean openQrCode(String child) {
        Activity activity = getActivity();
        if (activity == null) {
            ToastUtils.showShort("无法打开，请稍后重试");
            return false;
        }

        MyUtils.openWebView(activity, child);
        return true;
    }


    /**
     * For type 1, it fills the QQ number row and returns early, so the QR views keep their layout
     * state and no long-press listener is attached. Every other type, including a null type, shows
     * the QR area and then picks one of three layouts.
     */
    private void renderContent() {
        titleText.setText(socialBean.getTitle());
        guideText.setText(socialBean.getGuide());

        // type 1: QQ group
        if (isSocialType(1)) {
            numberText.setText(String.format("QQ群号码：%s", socialBean.getSocial_source()));
            actionText.setText("立刻去加群");
            qqRow.setVisibility(View.VISIBLE);
            return;
        }

        qrCodeImage.setVisibility(View.VISIBLE);
        qrCodeLayout.setVisibility(View.VISIBLE);

        // Type 5 hides both the WeChat id row and the tip, and leaves QR loading to
        // MyUtils.loadSocialQrcode, which also receives the loading layout and image.
        if (isSocialType(5)) {
            actionText.setText("立即咨询班班");
            wechatRow.setVisibility(View.GONE);
            copyText.setVisibility(View.GONE);
            MyUtils.loadSocialQrcode(getContext(), socialBean, qrCodeImage, detailLayout, detailImage);
        } else if (isSocialType(2) || isSocialType(4)) {
            // For types 2 and 4, is_schema_url only changes the label here. onViewClick follows
            // the schema URL only for type 2, so a type 4 with the flag set still takes the
            // server-request path.
            if (socialBean.isIs_schema_url()) {
                actionText.setText("立即咨询班班");
            } else {
                actionText.setText("通过微信发送给我");
            }
            wechatRow.setVisibility(View.GONE);
            copyText.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayUrl(getContext(), qrCodeImage, socialBean.getSocial_source());
        } else {
            actionText.setText("通过微信发送给我");
            numberText.setText(String.format("微信号：%s", socialBean.getService_source()));
            wechatRow.setVisibility(View.VISIBLE);
            copyText.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayUrl(getContext(), qrCodeImage, socialBean.getSocial_source());
        }

        // The single option saves whatever the ImageView currently renders, snapshotted with
        // view2Bitmap, rather than fetching the image again. MediaStore stores the title as the
        // name and social_source as the description. A null or empty returned URI counts as a
        // failure.
        qrCodeImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new BottomSelectorPopup<>(getContext(), Collections.singletonList("保存到手机"), new BottomSelectorPopup.ICallBack<String>() {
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
                                    String url = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, socialBean.getTitle(), socialBean.getSocial_source());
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
                // Returning true consumes the long press, so the ordinary click listener on the
                // same image does not also fire.
                return true;
            }
        });
    }

    /**
     * This check guards against a null bean and a null type before unboxing. Example: with
     * social_tp null, every call returns false, so renderContent takes its last branch and
     * onViewClick takes the WeChat branch.
     */
    private boolean isSocialType(int tp) {
        Integer socialTp = socialBean == null ? null : socialBean.getSocial_tp();
        return socialTp != null && socialTp == tp;
    }

    @QtDataInstrumented
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Each early break in this case skips dismiss(), so the popup stays open after the
            // toast.
            case R.id.fm_action:
                if (isSocialType(1)) {
                    // A missing QQ or WeChat app breaks out before the dismiss() call below.
                    if (!ValidateUtil.isQqInstalled(getContext())) {
                        com.blankj.utilcode.util.ToastUtils.showShort(R.string.please_install_qq);
                        break;
                    }

                    MyUtils.joinQqGroup(getContext(), socialBean.getAndroid_key());
                } else {
                    if (!ValidateUtil.isWechatInstalled(getContext())) {
                        com.blankj.utilcode.util.ToastUtils.showShort(R.string.please_install_wechat);
                        break;
                    }
                    // The module is passed to analytics only when it is non-empty.
                    if (!TextUtils.isEmpty(socialBean.getModule())) {
                        SensorsDataUtil.noop(socialBean.getModule());
                    }

                    // Type 5 dispatches redirect kind 11 with social_source, and a type 2 with
                    // is_schema_url dispatches kind 13 with schema_url. Every other WeChat case
                    // asks the server for a subscribe message.
                    if (isSocialType(5)) {
                        openRedirect(RedirectBean.generate(11, socialBean.getSocial_source()));
                    } else {
                        if (isSocialType(2) && socialBean.isIs_schema_url()) {
                            openRedirect(RedirectBean.generate(13, socialBean.getSchema_url()));
                        } else {
                            // Without rxManager the request cannot be held, so this path stops
                            // with a toast and skips dismiss().
                            if (rxManager == null) {
                                ToastUtils.showShort("无法打开，请稍后重试");
                                break;
                            }

                            // The server returns the scene and template id. On success,
                            // registerSubscribe runs before sendReq so that the listener is in
                            // place when WeChat answers. Errors only show the server's message.
                            rxManager.addSubscription(
                                    apiService.sendWechatScene("app")
                                            .map(BaseBean::getData)
                                            .compose(RxSchedulers.ioMain())
                                            .subscribe(new RxSubscriber<WechatMessageBean>(null) {
                                                @Override
                                                protected void handleResult(WechatMessageBean result) {
                                                    registerSubscribe();

                                                    IWXAPI wxApi = WXAPIFactory.createWXAPI(SocialGroupPopup.this.getContext(), AppConstant.wxAppId, false);
                                                    SubscribeMessage.Req req = new SubscribeMessage.Req();
                                                    req.scene = result.getScene();
                                                    req.templateID = result.getTemplate_id();

                                                    wxApi.sendReq(req);
                                                }

                                                @Override
                                                protected void showError(int code, String msg) {
                                                    com.blankj.utilcode.util.ToastUtils.showShort(msg);
                                                }
                                            })
                            );
                        }
                    }
                }

                // This runs right after the request is started, without waiting for it; the
                // subscription lives in rxManager, not in the popup.
                dismiss();
                break;
            case R.id.iv_qr_code:
                // Only type 5 reacts to a plain tap on the QR image; other types rely on the long
                // press.
                if (isSocialType(5)) {
                    openQrCode(socialBean.getSocial_source());
                    dismiss();
                }

                break;
            case R.id.iv_close:
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_copy:
                // This copies service_source, the WeChat id shown in renderContent's last branch.
                MyUtils.copyToClipboard(getContext(), socialBean.getService_source());
                ToastUtils.showShort("复制成功");

                break;
            default:
        }
        // It runs for every tap, including those that left the switch early through break.
        ClickTracker.trackViewOnClick(view);
    }

    private boolean openRedirect(RedirectBean redirectBean) {
        Activity activity = getActivity();
        if (activity == null) {
            ToastUtils.showShort("无法打开，请稍后重试");
            return false;
        }

        MyUtils.dispatchRedirect(activity, redirectBean);
        return true;
    }

    // Listens for the WeChat subscribe-message result and reports it to the server.
    private void registerSubscribe() {
        if (rxManager == null) {
            return;
        }

        rxManager.resubscribeEvent(AppConstant.eventWechatMessage, (val) -> {
            MyUtils.bringAppToFront(getContext());

            if (val instanceof SubscribeMessage.Resp) {
                SubscribeMessage.Resp resp = (SubscribeMessage.Resp) val;
                if (resp != null) {
                    int scene = resp.scene;
                    if (1000 == scene) {
                        WechatMessageBody body = new WechatMessageBody();
                        body.openid = resp.openId;
                        body.template_id = resp.templateID;
                        body.scene = resp.scene;
                        body.platform = "app";

                        rxManager.addSubscription(
                                apiService.postWechatScene(body)
                                        .compose(RxSchedulers.ioMain())
                                        .subscribe(new RxSubscriber<BaseBean>(null) {
                                            @Override
                                            protected void handleResult(BaseBean result) {

                                            }

                                            @Override
                                            protected void showError(int code, String msg) {
                                                com.blankj.utilcode.util.ToastUtils.showShort(msg);
                                            }
                                        })
                        );
                    } else if (1001 == scene) {
                        WechatMessageQrCodeBody body = new WechatMessageQrCodeBody();
                        body.openid = resp.openId;
                        body.template_id = resp.templateID;
                        body.scene = resp.scene;
                        body.platform = "app";
                        body.url = socialBean.getSocial_source();

                        rxManager.addSubscription(
                                apiService.sendWechatTemplateQrCode(body)
                                        .compose(RxSchedulers.ioMain())
                                        .subscribe(new RxSubscriber<BaseBean>(null) {
                                            @Override
                                            protected void handleResult(BaseBean result) {
                                                new OpenWechatPopup(SocialGroupPopup.this.getContext()).showPopupWindow();
                                            }

                                            @Override
                                            protected void showError(int code, String msg) {
                                                com.blankj.utilcode.util.ToastUtils.showShort(msg);
                                            }
                                        })
                        );
                    }
                }

                // This shows for every Resp, whatever its scene, before any server reply arrives.
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.complete_subscription);
            }
        });
    }
}
