/*
 * Forwards each page request to the model and adds each subscription to rxManager. Every answer
 * goes to exactly one view method, except the course detail, which may reach two. Every error only
 * shows its message as a short toast, and the code is ignored. Only the detail load takes the
 * page's loading callback: the subject change passes the presenter itself to RxSubscriber, and the
 * four WeChat calls pass null.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.ui.course.contract.CourseHomeContract;

/**
 * Study home of a bought course. The detail goes to the page whole (the page closes itself on
 * code 50000) and then as its data.
 */
public class CourseHomePresenter extends CourseHomeContract.Presenter {

    @Override
    public void getCourseDetail(RxSubscriber.LoadingCallBack loadingCallBack, String courseId) {
        rxManager.addSubscription(model.getMyCourseDetail(courseId)
                .subscribe(new RxSubscriber<BaseBean<MyCourseDetailBean>>(loadingCallBack) {
                    @Override
                    protected void handleResult(BaseBean<MyCourseDetailBean> bean) {
                        // The whole bean goes to the page first, even when its data is null, so
                        // the page sees the response code before any data callback.
                        view.onCourseDetailLoaded(bean);
                        // Data is forwarded only when present. A response with null data reaches
                        // onCourseDetailLoaded but never onCourseDetailReady.
                        if (bean.getData() != null) {
                            view.onCourseDetailReady(bean.getData());
                        }
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // The error code is dropped here; the page gets only the message.
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void modifySubject(String courseId, ModifySubjectBody body) {
        rxManager.addSubscription(model.modifySubject(courseId, body)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        view.onModifySubjectSuccess(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void sendWechatSubscribe(String platform) {
        // Fetches the reminder scene for onWechatSubscribeReady. Posting a body back is a separate
        // call, subscribeMessage.
        rxManager.addSubscription(model.getWechatScene(platform)
                .subscribe(new RxSubscriber<WechatMessageBean>(null) {
                    @Override
                    protected void handleResult(WechatMessageBean bean) {
                        view.onWechatSubscribeReady(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void bindWechat(String platform) {
        // QR-code counterpart of sendWechatSubscribe: the scene comes from getWechatQrCodeScene,
        // and subscribeQrCode posts the follow-up.
        rxManager.addSubscription(model.getWechatQrCodeScene(platform)
                .subscribe(new RxSubscriber<WechatMessageBean>(null) {
                    @Override
                    protected void handleResult(WechatMessageBean bean) {
                        view.onWechatQrSubscribeReady(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void subscribeMessage(WechatMessageBody body) {
        rxManager.addSubscription(model.postWechatScene(body)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // A successful reminder post reaches the generic onSuccess, while the
                        // QR-code post below reports through onOpenWechatSuccess.
                        view.onSuccess(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void subscribeQrCode(WechatMessageQrCodeBody body) {
        rxManager.addSubscription(model.postWechatQrCodeScene(body)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // Both success callbacks receive the bare BaseBean, so the page reads any
                        // result from it.
                        view.onOpenWechatSuccess(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
