/*
 * Backs the course detail page with one request per view action, and none of these requests
 * depends on another's result. Each method passes its arguments to one model call unchanged and
 * keeps the subscription in rxManager. Success goes to a single view callback. Failures take one
 * of three routes: a toast, silence, or a call the view must handle. The presenter holds no state
 * of its own between calls, so the page may call these methods in any order and as often as it
 * likes.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean;
import com.melrevex.fxvip.bean.TwoAdBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.ReceiveIdsBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.ui.course.contract.CourseDetailAContract;

/**
 * Course detail. Only the detail itself shows the loading dialog (through the callback the page
 * hands in); the other requests run quietly and report failures as toasts.
 */
public class CoursePresenter extends CourseDetailAContract.Presenter {

    @Override
    public void getCourseDetail(String courseId, RxSubscriber.LoadingCallBack loadingCallBack) {
        // The page supplies the loading callback, so the page, not this presenter, decides what is
        // shown while the detail loads.
        rxManager.addSubscription(model.getCourseDetail(courseId)
                .subscribe(new RxSubscriber<CourseDetailBean>(loadingCallBack) {
                    @Override
                    protected void handleResult(CourseDetailBean courseDetailBean) {
                        view.onCourseDetailLoaded(courseDetailBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // A failed detail load both shows the toast and calls onError with the
                        // server's code, so the page can react beyond the message, for example by
                        // leaving the screen.
                        view.showShortToast(msg);
                        view.onError(code, msg);
                    }
                }));
    }

    @Override
    public void getCoursePop(String courseId) {
        rxManager.addSubscription(model.getCoursePop(courseId)
                .subscribe(new RxSubscriber<CoursePopBean>(null) {
                    @Override
                    protected void handleResult(CoursePopBean pop) {
                        // A null pop means there is nothing to ask, so showAskPop is called only
                        // with a real bean.
                        if (pop != null) {
                            view.showAskPop(pop);
                        }
                    }

                    // A failed pop request is ignored on purpose of the code: no toast and no view
                    // call, so the page looks as if no pop existed.
                    @Override
                    protected void showError(int code, String msg) {
                    }
                }));
    }

    @Override
    public void getCourseAd(String courseId) {
        rxManager.addSubscription(model.getSecondAd(courseId)
                .subscribe(new RxSubscriber<TwoAdBean>(null) {
                    @Override
                    protected void handleResult(TwoAdBean bean) {
                        view.onTwoAdLoaded(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // On failure the view still gets onTwoAdLoaded, with null. The view
                        // therefore hears back exactly once per request and must treat null as "no
                        // ad".
                        view.onTwoAdLoaded(null);
                    }
                }));
    }

    @Override
    public void getVideoInfo(String videoId) {
        // Passing this ties the request to the presenter's own loading callback, unlike the quiet
        // requests that pass null.
        rxManager.addSubscription(model.getVideoInfo(videoId)
                .subscribe(new RxSubscriber<VideoInfoBean>(this) {
                    @Override
                    protected void handleResult(VideoInfoBean bean) {
                        view.onVideoInfo(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void receiveCoupons(ReceiveIdsBody body, String courseId, String activityName) {
        // Claims several coupons in one request. The whole ReceiveDiscountResultBean goes to
        // onReceiveResult, so the view reads per-coupon outcomes from it.
        rxManager.addSubscription(model.postReceiveIds(body, courseId, activityName)
                .subscribe(new RxSubscriber<ReceiveDiscountResultBean>(this) {
                    @Override
                    protected void handleResult(ReceiveDiscountResultBean result) {
                        view.onReceiveResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void receiveCoupon(ReceiveIdBody body, String courseId, String activityName) {
        // The single-coupon claim returns only a BaseBean and reports through onReceiveSuccess, a
        // different callback from the multi-coupon claim.
        rxManager.addSubscription(model.postReceiveId(body, courseId, activityName)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onReceiveSuccess(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void requestCustomize(String courseId) {
        // Sends the free-subscribe click for the course; success goes to onFreeSubscribeSuccess
        // with the server's BaseBean.
        rxManager.addSubscription(model.freeSubscribeButtonClick(courseId)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onFreeSubscribeSuccess(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    /**
     * The template of the QR-code message: the page then asks WeChat to subscribe to it.
     */
    @Override
    public void getWechatMessage(String platform) {
        // Runs without a loading callback; a failure only toasts, so onWechatMessage is called
        // only with a loaded bean.
        rxManager.addSubscription(model.getWechatQrCodeScene(platform)
                .subscribe(new RxSubscriber<WechatMessageBean>(null) {
                    @Override
                    protected void handleResult(WechatMessageBean bean) {
                        view.onWechatMessage(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void sendWechatMessage(WechatMessageBody body) {
        // Both WeChat posts run without a loading callback and differ only in body type and view
        // callback: this one reports through onResult.
        rxManager.addSubscription(model.postWechatScene(body)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void sendWechatQrCodeMessage(WechatMessageQrCodeBody body) {
        // This post reports through onOpenWechat instead of onResult, so the view can tell the two
        // replies apart.
        rxManager.addSubscription(model.postWechatQrCodeScene(body)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onOpenWechat(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
