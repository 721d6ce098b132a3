/*
 * Gathers these network calls: registering a reminder for a lesson, posting and reading a WeChat
 * scene message, reading the WeChat bind info, and binding or unbinding a social account.
 * getWechatScene and getWechatBindInfo unwrap BaseBean to their payload, while the reminder, scene
 * post, bind and unbind calls emit the full BaseBean. Apart from the service field the methods
 * share no state, and each chain applies RxSchedulers.ioMain last.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.WechatBindInfo;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;

import com.melrevex.fxvip.ui.mine.contract.LivePreviewContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Mixes a shared ApiService field, used by bindSocial and unbindSocial, with fresh
 * Api.getService calls in the other methods.
 */
public class LivePreviewModel implements LivePreviewContract.Model {
    private ApiService mApiService;

    public LivePreviewModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean> postLivingPreviewToServer(String lessonId) {
        return Api.getService(ApiService.class)
                .getLiveNoticeRemind(lessonId)
                .map(new Func1<BaseBean, BaseBean>() {
                    // This is an identity mapping: the BaseBean is emitted unchanged, so callers
                    // see the whole response and not an extracted payload.
                    @Override
                    public BaseBean call(BaseBean httpResult) {
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<BaseBean> bindSocial(String type, String openId, String sourceUser) {
        // The argument order differs from this method's signature: the service takes openId first,
        // then type, then sourceUser.
        return mApiService.bindSocialAccount(openId, type, sourceUser)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<BaseBean> unbindSocial(String openId) {
        // Only the openId is sent; no social type goes with it.
        return mApiService.removeSocialAccount(openId)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<BaseBean> postWechatScene(WechatMessageBody wechatMessageBody) {
        return Api.getService(ApiService.class)
                .postWechatScene(wechatMessageBody)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean httpResult) {
                        return httpResult;
                    }
                })
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<WechatMessageBean> getWechatScene(String channelId) {
        // The channelId selects which scene is read; a reply without data emits null.
        return Api.getService(ApiService.class)
                .getWechatScene(channelId)
                .map(new Func1<BaseBean<WechatMessageBean>, WechatMessageBean>() {
                    @Override
                    public WechatMessageBean call(BaseBean<WechatMessageBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<WechatMessageBean>ioMain());
    }

    @Override
    public Observable<WechatBindInfo> getWechatBindInfo() {
        // Emits just the WechatBindInfo payload, or null when the reply has none.
        return Api.getService(ApiService.class)
                .getWechatBindInfo()
                .map(new Func1<BaseBean<WechatBindInfo>, WechatBindInfo>() {
                    @Override
                    public WechatBindInfo call(BaseBean<WechatBindInfo> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<WechatBindInfo>ioMain());
    }


}
