/*
 * Declares the server calls of the payment result screen: loading the finished order, claiming a
 * gift course, and reading or posting the scene behind an official-account QR code, each as an
 * RxJava 1 Observable.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;

import rx.Observable;

/**
 * 付款结果 Activity 对应的 Contract
 */
public interface PayResultAContract {
    interface Model extends BaseModel {
        /**
         * 获取订单成功信息
         *
         * @param orderNum 订单号
         */
        Observable<OrderSuccessBean> getOrderSuccessInfo(String orderNum);

        /**
         * 获取公众号二维码场景
         */
        Observable<WechatMessageBean> getWechatQrCodeScene(String userAccount);

        /**
         * 领取赠课
         */
        Observable<BaseBean> postReceiveId(ReceiveIdBody body, String courseID, String activityName);

        /**
         * Both scene posts answer with a raw BaseBean rather than a typed payload.
         */
        Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body);

        Observable<BaseBean> postWechatScene(WechatMessageBody body);
    }
}
