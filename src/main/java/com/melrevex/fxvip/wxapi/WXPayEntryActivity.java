/*
 * Receives WeChat Pay results. The IWXAPI comes from WxPayRequest.getApi, and each incoming
 * intent, first or new, goes to handleIntent, which calls onResp. A pay-type response is wrapped
 * in a PayResultEvent and posted through RxManager under AppConstant.payResultFromAlipayOrWechat,
 * and the activity then finishes.
 */
package com.melrevex.fxvip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.event.PayResultEvent;
import com.melrevex.fxvip.pay.WxPayRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WxPayRequest.getApi(this);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are forwarded, whatever their error code, so subscribers must read
        // the result from the event; other types just close the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            RxManager rxManager = new RxManager();
            rxManager.postEvent(AppConstant.payResultFromAlipayOrWechat, new PayResultEvent(baseResp));
        }
        finish();
    }
}
