/*
 * Normalizes a payment result from any of three SDK result types into a channel number, a result
 * code and a message. Callers read the public fields directly after construction.
 */
package com.melrevex.fxvip.event;

import android.text.TextUtils;

import com.melrevex.fxvip.pay.AliPayResult;
import com.melrevex.fxvip.pay.JDPayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResultEvent {
    /**
     * 支付渠道：1. 微信 2. 支付宝 5. 京东支付
     */
    public int payChannel;
    /**
     * 支付结果码
     *  0: 支付成功
     * -1: 支付失败
     * -2: 支付取消
     */
    public int resultCode;
    /**
     * 支付消息
     */
    public String resultMessage;
    /**
     * 三方 SDK 支付结果对象
     */
    public Object rawResult;

    /**
     * Branches on the runtime type of rawResult. A null or unrecognized object matches no branch,
     * so payChannel stays 0, resultCode stays 0 and resultMessage stays null.
     */
    public PayResultEvent(Object rawResult) {
        this.rawResult = rawResult;
        if (rawResult instanceof BaseResp) {
            payChannel = 1;
            // Only ERR_OK and ERR_USER_CANCEL get their own outcome. Every other error code is
            // reported as a failure.
            switch (((BaseResp) rawResult).errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    resultCode = 0;
                    resultMessage = "支付成功";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    resultCode = -2;
                    resultMessage = "取消支付";
                    break;
                default:
                    resultCode = -1;
                    resultMessage = "支付失败";
                    break;
            }
        } else if (rawResult instanceof AliPayResult) {
            payChannel = 2;
            if (TextUtils.equals(((AliPayResult) rawResult).getResultStatus(), "9000")) {
                resultCode = 0;
                resultMessage = "支付成功";
            } else if (TextUtils.equals(((AliPayResult) rawResult).getResultStatus(), "6001")) {
                resultCode = -2;
                resultMessage = "取消支付";
            } else if (TextUtils.equals(((AliPayResult) rawResult).getResultStatus(), "6002")) {
                resultCode = -1;
                resultMessage = "网络连接出错";
            } else {
                resultCode = -1;
                resultMessage = "支付失败";
            }
        } else if (rawResult instanceof JDPayResult) {
            payChannel = 5;
            // The constant string is the receiver of equals, so a null pay status gives false and
            // ends in the failure branch.
            if ("JDP_PAY_SUCCESS".equals(((JDPayResult) rawResult).getPayStatus())) {
                resultCode = 0;
                resultMessage = "支付成功";
            } else if ("JDP_PAY_CANCEL".equals(((JDPayResult) rawResult).getPayStatus())) {
                resultCode = -2;
                resultMessage = "取消支付";
            } else {
                resultCode = -1;
                resultMessage = "支付失败";
            }
        }
    }

}
