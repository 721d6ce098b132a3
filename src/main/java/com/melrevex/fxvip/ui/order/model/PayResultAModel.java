/*
 * Backs the pay result screen by fetching order success info and a Wechat scene for an account,
 * and by posting receive-id, QR-code and scene bodies. Each method returns an Observable with
 * RxSchedulers.ioMain() applied. The posts keep the BaseBean through an identity map, while the
 * fetches emit only the payload. The success-info and receive-id requests carry a timestamp and
 * signature from RequestParamUtils.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.utils.RequestParamUtils;

import java.util.HashMap;

import com.melrevex.fxvip.ui.order.contract.PayResultAContract;

import rx.functions.Func1;

/**
 * Description : 付款结果页面
 */
public class PayResultAModel implements PayResultAContract.Model {

    /**
     * Used by getOrderSuccessInfo and postReceiveId; the other three methods fetch ApiService from
     * Api on each call.
     */
    private ApiService mApiService;

    public PayResultAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * The timestamp and signature are taken when this method runs; only the OrderSuccessBean is
     * emitted.
     */
    @Override
    public rx.Observable<OrderSuccessBean> getOrderSuccessInfo(String orderNum) {

        return mApiService
                .getOrderSuccessInfo(orderNum,RequestParamUtils.getTimestamp(), RequestParamUtils.getSign())
                .map((Func1<BaseBean<OrderSuccessBean>, OrderSuccessBean>) orderSuccessBeanBaseBean -> orderSuccessBeanBaseBean.getData())
                .compose(RxSchedulers.ioMain());

    }

    /**
     * Emits only the WechatMessageBean payload for the given account.
     */
    @Override
    public rx.Observable<WechatMessageBean> getWechatQrCodeScene(String userAccount) {
        return Api.getService(ApiService.class)
                .getWechatScene(userAccount)
                .map((Func1<BaseBean<WechatMessageBean>, WechatMessageBean>) wechatMessageBeanBaseBean -> wechatMessageBeanBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Only course_id and activity_name go into the signed map; the body itself is not passed to
     * signParams.
     */
    @Override
    public rx.Observable<BaseBean> postReceiveId(ReceiveIdBody body, String courseID,
                                                 String activityName) {

        HashMap<String,String> map=new HashMap<>();
        map.put("course_id",courseID);
        map.put("activity_name",activityName);
        return mApiService.postReceiveId(body,RequestParamUtils.getTimestamp(),RequestParamUtils.signParams(map))
                .map((Func1<BaseBean, BaseBean>) baseBean -> baseBean)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The identity map keeps the full BaseBean so the caller can judge the result.
     */
    @Override
    public rx.Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body) {
        return Api.getService(ApiService.class)
                .sendWechatTemplateQrCode(body)
                .map((Func1<BaseBean, BaseBean>) baseBean -> baseBean)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same pass-through pattern as postWechatQrCodeScene, sent to postWechatScene.
     */
    @Override
    public rx.Observable<BaseBean> postWechatScene(WechatMessageBody body) {


        return Api.getService(ApiService.class)
                .postWechatScene(body)
                          .map((Func1<BaseBean, BaseBean>) baseBean -> baseBean)
                           .compose(RxSchedulers.ioMain());
    }
}
