/*
 * Binds a view and a model through the presenter's BasePresenter type parameters. The presenter's
 * methods take ids and request bodies, and the view's callbacks accept exactly the types the model
 * emits, such as CoursePopBean for showAskPop or ReceiveDiscountResultBean for onReceiveResult.
 * Failures reach the view as a numeric code with a message through onError.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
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

import rx.Observable;

/**
 * The detail page of a course for sale: the course, its ask popup and ads, its coupons, its
 * trial video, the customization request and the WeChat message subscription.
 */
public interface CourseDetailAContract {

    interface View extends BaseView {

        void onCourseDetailLoaded(CourseDetailBean courseDetail);

        void showAskPop(CoursePopBean pop);

        void onTwoAdLoaded(TwoAdBean bean);

        void onVideoInfo(VideoInfoBean bean);

        void onReceiveSuccess(BaseBean result);

        void onReceiveResult(ReceiveDiscountResultBean result);

        void onFreeSubscribeSuccess(BaseBean result);

        void onWechatMessage(WechatMessageBean bean);

        /**
         * onResult, onOpenWechat, onFreeSubscribeSuccess and onReceiveSuccess all accept a plain
         * BaseBean, so their names, not their types, separate them.
         */
        void onResult(BaseBean object);

        void onOpenWechat(BaseBean result);

        /**
         * The only callback with no bean: a numeric code and a message.
         */
        void onError(int code, String message);

    }

    interface Model extends BaseModel {

        Observable<CourseDetailBean> getCourseDetail(String courseId);

        Observable<WechatMessageBean> getWechatQrCodeScene(String id);

        Observable<CoursePopBean> getCoursePop(String id);

        Observable<TwoAdBean> getSecondAd(String id);

        Observable<VideoInfoBean> getVideoInfo(String id);

        Observable<BaseBean> freeSubscribeButtonClick(String id);

        /**
         * Claiming several coupons at once returns a detailed result, while the single claim below
         * returns a plain BaseBean; both carry the course id and activity name beside the body.
         */
        Observable<ReceiveDiscountResultBean> postReceiveIds(ReceiveIdsBody body, String courseId, String activityName);

        Observable<BaseBean> postReceiveId(ReceiveIdBody body, String courseId, String activityName);

        /**
         * The QR-code and plain WeChat scene posts take different bodies, and both answer with a
         * plain BaseBean.
         */
        Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body);

        Observable<BaseBean> postWechatScene(WechatMessageBody body);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        /**
         * Course detail is the only request that takes a loading callback from the caller.
         */
        public abstract void getCourseDetail(String courseId, RxSubscriber.LoadingCallBack loadingCallBack);

        public abstract void getCoursePop(String courseId);

        public abstract void getCourseAd(String courseId);

        public abstract void getVideoInfo(String videoId);

        public abstract void receiveCoupons(ReceiveIdsBody body, String courseId, String activityName);

        public abstract void receiveCoupon(ReceiveIdBody body, String courseId, String activityName);

        public abstract void requestCustomize(String courseId);

        public abstract void getWechatMessage(String platform);

        public abstract void sendWechatMessage(WechatMessageBody body);

        public abstract void sendWechatQrCodeMessage(WechatMessageQrCodeBody body);

    }

}
