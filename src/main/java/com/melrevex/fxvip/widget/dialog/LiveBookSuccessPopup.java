/*
 * Shows a popup after a live class is booked. Binding a TeacherLiveBean shows the popup and, once
 * calendar permission is granted, adds the class to the device calendar. The action view checks
 * that WeChat is installed, fetches the official-account data and opens WeChat customer service
 * with its living_appointment value. A listener registered on the shared RxManager for
 * AppConstant.eventWechatMessage posts a SubscribeMessage.Resp back to the server; on success this
 * popup closes and a GuideWechatPopup is shown. Each request and the calendar insert is added to
 * that RxManager, and failures are reported by toast.
 */
package com.melrevex.fxvip.widget.dialog;

import com.melrevex.fxvip.app.AppConstant;

import android.content.Context;
import android.os.Build;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.common.commonutils.ToastUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyCourseLivingBean;
import com.melrevex.fxvip.bean.OffiAccountBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.utils.CalendarUtil;
import com.melrevex.fxvip.utils.ValidateUtil;
import com.melrevex.fxvip.utils.MyUtils;
import com.melrevex.fxvip.utils.PermissionHelper;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;

public class LiveBookSuccessPopup extends BasePopupWindow {

    public LiveBookSuccessPopup(Context context, RxManager rxManager) {
        super(context);
        this.rxManager = rxManager;
        // The content view must already exist here, because the binding looks up iv_close and
        // tv_action inside getContentView() and routes both to onClick.
        ButterKnife.bind(this, getContentView());

        rxManager.subscribeEvent(AppConstant.eventWechatMessage, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // When isShowing() is false the reply is ignored, including returnToApp. A payload that is
                // not a SubscribeMessage.Resp still triggers returnToApp, but nothing is posted.
                if (LiveBookSuccessPopup.this.isShowing()) {
                    MyUtils.bringAppToFront(LiveBookSuccessPopup.this.getContext());
                    if (o instanceof SubscribeMessage.Resp) {
                        bindWechatScene((SubscribeMessage.Resp) o);
                    }
                }
            }
        });
    }

    /**
     * Created on the first successful bindWechatScene and reused afterwards, so its image and text
     * are fixed when it is first built.
     */
    private GuideWechatPopup guidePopup;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_book_success);
    }

    /**
     * Read by addToCalendar only when the permission grant arrives. If a later bindLiveBean
     * replaces this field before then, the newer bean is the one inserted.
     */
    private TeacherLiveBean liveBean;
    /**
     * Passed in by the caller and shared. The WeChat event listener and every subscription in this
     * class are registered on it.
     */
    private final RxManager rxManager;

    /**
     * Null is ignored and keeps any earlier bean. showPopupWindow() runs before the calendar permission request
     * starts.
     */
    public void bindLiveBean(TeacherLiveBean liveBean) {
        if (liveBean == null) return;
        this.liveBean = liveBean;
        showPopupWindow();
        // Runs on each non-null bind, so binding twice asks for permission twice and can insert
        // two calendar events.
        addToCalendar();
    }


    @OnClick({R.id.iv_close, R.id.tv_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_action:
                // A tap that ValidateUtil.isDoubleClick() flags is dropped before any request
                // starts. This guard is in addition to the debouncing listener from the binding.
                if (ValidateUtil.isDoubleClick()) return;
                openOfficialAccount();
                break;
        }
    }

    /**
     * Asks for the CALENDAR permission through PermissionHelper. A denial only shows a toast.
     * Below API 24 (N), a grant does nothing and shows no toast.
     */
    private void addToCalendar() {
        PermissionHelper.requestPermission(this.getContext(), "CALENDAR",
                new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The insert runs inside map. An exception from the bean getters or
                            // CalendarUtil therefore reaches onError and shows the failure toast
                            // instead of escaping. The single emitted value reaches onNext and
                            // shows the success toast.
                            rxManager.addSubscription(Observable.just(liveBean)
                                    .map(new Func1<TeacherLiveBean, Boolean>() {
                                        @Override
                                        public Boolean call(TeacherLiveBean bean) {
                                            CalendarUtil.addEventToCalendar(LiveBookSuccessPopup.this.getContext(), MyCourseLivingBean.generate4CalendarUtil(bean.getUuid(),
                                                    bean.getStart_time(), bean.getEnd_time(), "", bean.getName()), -1);
                                            // The value is only a completion signal; onNext shows
                                            // its toast without reading it.
                                            return true;
                                        }
                                    })
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.show("日历添加失败");
                                        }

                                        @Override
                                        public void onNext(Boolean result) {
                                            ToastUtils.show("日历添加成功");
                                        }
                                    }));
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("此功能需要日历权限");
                    }
                });
    }

    /**
     * Stops with a toast when WeChat is missing, so no request is made in that case.
     */
    private void openOfficialAccount() {
        if (!ValidateUtil.isWechatInstalled(getContext())) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.please_install_wechat));
            return;
        }
        rxManager.addSubscription(Api.getService(ApiService.class)
                .getOfficialAccount()
                .map(BaseBean::getData)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<OffiAccountBean>(null) {
                    @Override
                    protected void handleResult(OffiAccountBean bean) {
                        MyUtils.launchWechatCustomerService(LiveBookSuccessPopup.this.getContext(), bean.getLiving_appointment(), true);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // Server or network errors show the message handed over by RxSubscriber as
                        // a short toast.
                        ToastUtils.showShort(msg);
                    }
                }));
    }

    /**
     * Asks the server for a scene and template id and sends them to WeChat as a
     * SubscribeMessage.Req. A SubscribeMessage.Resp that arrives on the event is what the
     * constructor's listener hands to bindWechatScene.
     */
    private void subscribeWechatMessage() {
        if (!ValidateUtil.isWechatInstalled(getContext())) {
            ToastUtils.showShort(getContext().getResources().getString(R.string.please_install_wechat));
            return;
        }
        rxManager.addSubscription(Api.getService(ApiService.class)
                .getWechatScene("app")
                .map(new Func1<BaseBean<WechatMessageBean>, WechatMessageBean>() {
                    @Override
                    public WechatMessageBean call(BaseBean<WechatMessageBean> baseBean) {
                        return baseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WechatMessageBean>(null) {
                    @Override
                    protected void handleResult(WechatMessageBean bean) {
                        // A new IWXAPI is created on every success, registered with
                        // AppConstant.wxAppId.
                        IWXAPI iwxapi = WXAPIFactory.createWXAPI(LiveBookSuccessPopup.this.getContext(), AppConstant.wxAppId, false);
                        SubscribeMessage.Req req = new SubscribeMessage.Req();
                        req.scene = bean.getScene();
                        req.templateID = bean.getTemplate_id();
                        iwxapi.sendReq(req);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // This error uses a long toast, unlike the short ones elsewhere in this
                        // class.
                        ToastUtils.showLong(msg);
                    }
                }));
    }

    /**
     * Copies openId, templateID and scene from WeChat's reply into a body tagged with platform
     * "app" and posts it. On failure this popup stays open and shows a toast.
     */
    private void bindWechatScene(SubscribeMessage.Resp resp) {
        WechatMessageBody body = new WechatMessageBody();
        body.openid = resp.openId;
        body.template_id = resp.templateID;
        body.scene = resp.scene;
        body.platform = "app";
        rxManager.addSubscription(Api.getService(ApiService.class)
                .postWechatScene(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // Closed before the guide is shown, so only the guide popup remains
                        // visible.
                        LiveBookSuccessPopup.this.dismiss();
                        if (guidePopup == null) {
                            guidePopup = new GuideWechatPopup(LiveBookSuccessPopup.this.getContext(), R.mipmap.header_guide_wechat,
                                    "公众号信息已通过微信发送\n请点击推送消息绑定公众号");
                        }
                        guidePopup.showPopupWindow();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        ToastUtils.showShort(msg);
                    }
                }));
    }
}
