/*
 * Turns a server JSON payment payload into a WeChat PayReq and hands it to the WeChat SDK. pay
 * parses, then sends. send lazily creates and registers one shared IWXAPI. If the SDK refuses the
 * request, send posts a failed PayResultEvent with channel 1 and code -1 on the same tag the
 * Alipay path uses.
 */
package com.melrevex.fxvip.pay;

import android.content.Context;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.entity.WXPayEntity;
import com.melrevex.fxvip.event.PayResultEvent;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付请求工具
 */
public class WxPayRequest {
    /**
     * Created on the first getApi call and reused afterwards, so the Context passed to that first
     * call is the one it is built with.
     */
    private static IWXAPI api;

    private static PayReq parseRequest(String jsonResult){
        WXPayEntity data = new Gson().fromJson(jsonResult, WXPayEntity.class);
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();

        return request;
    }

    public static IWXAPI getApi(Context context) {
        if(api == null) {
            api = WXAPIFactory.createWXAPI(context, AppConstant.wxAppId);
            api.registerApp(AppConstant.wxAppId);
        }
        return api;
    }

    public static void send(Context context, PayReq request) {
        // Only a refusal is reported here; nothing is posted when sendReq returns true.
        if(!getApi(context).sendReq(request)) {
            PayResultEvent payResultEvent = new PayResultEvent(null);
            payResultEvent.payChannel = 1;
            payResultEvent.resultCode = -1;
            payResultEvent.resultMessage = "无法启用微信支付";
            new RxManager().postEvent(AppConstant.payResultFromAlipayOrWechat, payResultEvent);
        }
    }
    public static void pay(Context context,String jsonResult){
        PayReq payReq = parseRequest(jsonResult);
        send(context,payReq);
    }
}
