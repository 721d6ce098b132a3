/*
 * Sends the live-preview screen's requests through the model. These cover binding and unbinding a
 * social account, reading the WeChat bind info, reporting a classroom preview and fetching the
 * subscribe-message scene for a channel. Each method starts one request registered with rxManager,
 * and each passes its outcome to one view callback. loadClassroom is the only method that sends
 * errors to the view as data instead of a toast.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.WechatBindInfo;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.ui.mine.contract.LivePreviewContract;

/**
 * 直播预约提醒：课堂预约上报，微信/公众号绑定与解绑，订阅消息。
 */
public class LivePreviewPresenter extends LivePreviewContract.Presenter {

    @Override
    public void bindAccount(String openId, String type, String sourceUser) {
        // The model takes the type first, so the first two arguments are in a different order than
        // this method's parameters.
        rxManager.addSubscription(model.bindSocial(type, openId, sourceUser)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // The view learns which account type was bound from the argument passed
                        // in, not from the response.
                        view.onBindSuccess(type);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getBindInfo() {
        // The subscriber is given null as its loading callback, while the bind, unbind and
        // subscribe requests pass the presenter.
        rxManager.addSubscription(model.getWechatBindInfo()
                .subscribe(new RxSubscriber<WechatBindInfo>(null) {
                    @Override
                    protected void handleResult(WechatBindInfo info) {
                        view.onBindInfoLoaded(info);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void loadClassroom(String classroom) {
        // The success result is passed to the view unchanged as a BaseBean.
        rxManager.addSubscription(model.postLivingPreviewToServer(classroom)
                .subscribe(new RxSubscriber<BaseBean>(null) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        view.onBaseResult(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // A failure is wrapped in a new BaseBean with the error code and message.
                        // That lets the view handle success and failure with the same type,
                        // without a toast.
                        BaseBean failed = new BaseBean();
                        failed.setCode(code);
                        failed.setMsg(msg);
                        view.onBaseFailed(failed);
                    }
                }));
    }

    @Override
    public void requestSubscribeMessage(String channelId) {
        // The scene bean returned for the channel goes straight to sendSubscribeMessage.
        rxManager.addSubscription(model.getWechatScene(channelId)
                .subscribe(new RxSubscriber<WechatMessageBean>(this) {
                    @Override
                    protected void handleResult(WechatMessageBean bean) {
                        view.sendSubscribeMessage(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void unbind(String type) {
        rxManager.addSubscription(model.unbindSocial(type)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // As with binding, the type passed in tells the view which account was
                        // unbound.
                        view.onUnbindSuccess(type);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
