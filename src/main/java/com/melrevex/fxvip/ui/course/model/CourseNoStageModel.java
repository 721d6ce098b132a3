/*
 * Supplies the calls for a course screen that implements CourseHomeContract.Model. Each method
 * calls one ApiService endpoint and applies RxSchedulers.applySchedulers(). getMyCourseDetail,
 * modifySubject and the two WeChat posts emit the whole BaseBean. The two WeChat lookups emit only
 * the WechatMessageBean data.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;

import com.melrevex.fxvip.ui.course.contract.CourseHomeContract;

import rx.Observable;

public class CourseNoStageModel implements CourseHomeContract.Model {

    /**
     * Only getMyCourseDetail and modifySubject use this shared field. The four WeChat methods call
     * Api.getService on each call.
     */
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<BaseBean<MyCourseDetailBean>> getMyCourseDetail(String premium) {
        // The typed BaseBean is passed on whole, so the caller unwraps MyCourseDetailBean itself
        // and can still see the rest of the response.
        return mApiService.getMyCourseDetail(premium)
                .map(bean -> bean).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> modifySubject(String usage, ModifySubjectBody body) {
        return mApiService.modifySubject(usage, body)
                .map(bean -> bean).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<WechatMessageBean> getWechatQrCodeScene(String id) {
        // This asks for a scene by id through sendWechatScene and emits only the data.
        // getWechatScene below uses a different endpoint, getWechatScene, with a signBody string.
        return Api.getService(ApiService.class)
                .sendWechatScene(id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body) {
        return Api.getService(ApiService.class)
                .sendWechatTemplateQrCode(body)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<WechatMessageBean> getWechatScene(String signBody) {
        // The string is passed unchanged to getWechatScene. A response without data emits null,
        // because map returns getData() as is.
        return Api.getService(ApiService.class)
                .getWechatScene(signBody)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postWechatScene(WechatMessageBody courseId) {
        return Api.getService(ApiService.class)
                .postWechatScene(courseId)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }
}
