package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;

import rx.Observable;

/**
 * The study home of a bought course: its detail, the exam subject change and the WeChat study
 * reminders.
 */
public interface CourseHomeContract {

    interface CourseHomeView extends BaseView {

        /**
         * The whole answer, so the page can react to its code.
         */
        void onCourseDetailLoaded(BaseBean<MyCourseDetailBean> courseDetail);

        void onCourseDetailReady(MyCourseDetailBean courseDetail);

        void onModifySubjectSuccess(BaseBean bean);

        void onWechatSubscribeReady(WechatMessageBean bean);

        void onWechatQrSubscribeReady(WechatMessageBean bean);

        void onSuccess(BaseBean bean);

        void onOpenWechatSuccess(BaseBean bean);

    }

    interface Model extends BaseModel {

        Observable<BaseBean<MyCourseDetailBean>> getMyCourseDetail(String courseId);

        Observable<BaseBean> modifySubject(String courseId, ModifySubjectBody body);

        Observable<WechatMessageBean> getWechatQrCodeScene(String platform);

        Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body);

        Observable<WechatMessageBean> getWechatScene(String platform);

        Observable<BaseBean> postWechatScene(WechatMessageBody body);

    }

    abstract static class Presenter extends BasePresenter<CourseHomeView, Model> {

        public abstract void getCourseDetail(RxSubscriber.LoadingCallBack loadingCallBack, String courseId);

        public abstract void modifySubject(String courseId, ModifySubjectBody body);

        /**
         * The template of the study reminder message.
         */
        public abstract void sendWechatSubscribe(String platform);

        /**
         * The template of the QR-code message, once the page has its QR-code url.
         */
        public abstract void bindWechat(String platform);

        public abstract void subscribeMessage(WechatMessageBody body);

        public abstract void subscribeQrCode(WechatMessageQrCodeBody body);

    }

}
