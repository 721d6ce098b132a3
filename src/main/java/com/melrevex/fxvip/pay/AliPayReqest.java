/*
 * Starts an Alipay payment on a new thread and returns at once. The outcome is wrapped in an
 * AliPayResult and posted as a PayResultEvent on the same payment-result tag that WxPayRequest
 * uses.
 */
package com.melrevex.fxvip.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.event.PayResultEvent;

import java.util.Map;

/**
 * 调起支付宝支付请求
 */
public class AliPayReqest {
    public static void pay(final Activity activity, final String orderInfo) {
        // payV2 blocks until the payment flow ends, which is why this work runs off the caller's
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                AliPayResult aliResult = new AliPayResult(result);
                new RxManager().postEvent(AppConstant.payResultFromAlipayOrWechat, new PayResultEvent(aliResult));
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
