/*
 * Declares the live-reminder screen's view, model and presenter. They cover binding and unbinding
 * a social account, reading the current binding, and reminder requests. The model returns RxJava
 * Observables, mostly a plain BaseBean result. The view has a callback for each outcome, with
 * onBaseResult and onBaseFailed carrying the generic BaseBean results.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.WechatBindInfo;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;

import rx.Observable;

/**
 * 直播预约提醒：绑定微信/公众号以接收开播提醒。
 */
public interface LivePreviewContract {

    interface View extends BaseView {

        void sendSubscribeMessage(WechatMessageBean bean);

        void onUnbindSuccess(String type);

        void onBaseResult(BaseBean bean);

        void onBaseFailed(BaseBean bean);

        void onBindInfoLoaded(WechatBindInfo bean);

        void onBindSuccess(String platName);
    }

    interface Model extends BaseModel {

        Observable<BaseBean> postLivingPreviewToServer(String lessonId);

        Observable<BaseBean> bindSocial(String type, String openId, String sourceUser);

        Observable<BaseBean> unbindSocial(String openId);

        Observable<BaseBean> postWechatScene(WechatMessageBody wechatMessageBody);

        Observable<WechatMessageBean> getWechatScene(String channelId);

        Observable<WechatBindInfo> getWechatBindInfo();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * The argument order differs from the model's bindSocial, which takes the type first, so
         * pass the arguments through with care.
         */
        public abstract void bindAccount(String openId, String type, String sourceUser);

        public abstract void getBindInfo();

        public abstract void loadClassroom(String classroom);

        public abstract void requestSubscribeMessage(String channelId);

        /**
         * Takes a type, while the model's unbindSocial takes an openId; onUnbindSuccess reports
         * back a type.
         */
        public abstract void unbind(String type);
    }
}
