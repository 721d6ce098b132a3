/*
 * Receives callbacks from the WeChat SDK in a ShareSDK WechatHandlerActivity. onCreate builds an
 * IWXAPI for AppConstant.wxAppId and passes the launching intent to handleIntent, which calls back
 * onReq or onResp; onNewIntent does the same for a reused instance. A successful subscribe-message
 * response is republished as an RxManager event under AppConstant.eventWechatMessage, and every
 * request or response closes the activity.
 */
package com.melrevex.fxvip.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.melrevex.common.baserx.RxManager;
import com.melrevex.fxvip.app.AppConstant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI wxApi;
    private MyHandler handler;
    private RxManager rxManager;

    /**
     * Starts the app's own launcher intent from the package manager.
     */
    public void launchApp(WXMediaMessage msg) {
        Intent intent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        this.startActivity(intent);
    }

    public void readAppExtendObject(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null && msg.mediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AppConstant.wxAppId, false);
        this.handler = new WXEntryActivity.MyHandler(this);
        // A failure in handleIntent is only printed, so onCreate still goes on to create
        // rxManager.
        try {
            Intent intent = this.getIntent();
            this.wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.rxManager = new RxManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before it is handed to the SDK.
        this.setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();

        // Requests are not acted on; the activity closes at once.
        this.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK responses are looked at, and among subscribe-message responses only the
        // confirm and cancel actions post an event.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
                SubscribeMessage.Resp data = ((SubscribeMessage.Resp) resp);
                if ("confirm".equals(data.action)) {
                    new RxManager().postEvent(AppConstant.eventWechatMessage, data);
                } else if ("cancel".equals(data.action)) {
                    // Cancel posts null under the same event name, so subscribers hear about a
                    // refusal too, without data.
                    new RxManager().postEvent(AppConstant.eventWechatMessage, null);
                }
            } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            }
        }

        this.finish();
    }

    /**
     * Holds the activity through a WeakReference so a pending message cannot keep a finished
     * activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;

        public MyHandler(WXEntryActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
        }
    }
}
