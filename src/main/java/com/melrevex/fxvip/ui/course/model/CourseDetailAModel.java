/*
 * Gives the course detail screen its network calls as RxJava Observables, each passed through
 * RxSchedulers.applySchedulers(). Each method calls one service endpoint. Lookups unwrap the
 * response with getData(). freeSubscribeButtonClick, postReceiveId and the two WeChat posts
 * instead emit the whole BaseBean. Calls that record a coupon or consult action add tracking
 * headers from SensorsDataUtil, and these headers are read each time such a call runs. The model
 * keeps no state besides its two service references.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseDetailBean;
import com.melrevex.fxvip.bean.CoursePopBean;
import com.melrevex.fxvip.bean.ReceiveDiscountResultBean;
import com.melrevex.fxvip.bean.TwoAdBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.ReceiveIdBody;
import com.melrevex.fxvip.bean.body.ReceiveIdsBody;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.bean.body.WechatMessageQrCodeBody;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;

import com.melrevex.fxvip.ui.course.contract.CourseDetailAContract;

import rx.Observable;

public class CourseDetailAModel implements CourseDetailAContract.Model {
    /**
     * Both services are fetched once, when the model is built. getWechatQrCodeScene,
     * postWechatQrCodeScene and postWechatScene do not use them. They call Api.getService afresh
     * on each call instead.
     */
    private OpenService mOpenService = Api.getService(OpenService.class);
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<CourseDetailBean> getCourseDetail(String courseId) {
        // Only the data part of the response is emitted. RxJava 1 lets map return null, so a
        // response without data reaches the subscriber as a null CourseDetailBean.
        return mApiService.getCourseDetail(courseId)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<WechatMessageBean> getWechatQrCodeScene(String id) {
        return Api.getService(ApiService.class)
                .sendWechatScene(id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<CoursePopBean> getCoursePop(String id) {
        // The first two arguments are fixed here, 2 and null, and only the id varies. For example,
        // getCoursePop("7") calls getConsultPopup(2, null, "7").
        return mApiService.getConsultPopup(2, null, id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TwoAdBean> getSecondAd(String id) {
        return mApiService.getSecondAd(id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String id) {
        // This is the only call in this model that goes to OpenService instead of ApiService.
        return mOpenService.getVideoInfo(id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> freeSubscribeButtonClick(String id) {
        // The two tracking headers are read each time this runs. Callers get the whole BaseBean, not
        // just its data.
        return mApiService.consultCustomize(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), id)
                .map(bean -> bean).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ReceiveDiscountResultBean> postReceiveIds(ReceiveIdsBody body, String courseId, String activityName) {
        // course_id and activity_name go into the tracking header, not the body. Because HashMap
        // accepts null values, a null argument is stored as null rather than skipped.
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("activity_name", activityName);

        // Unlike postReceiveId, this unwraps the response and emits only the
        // ReceiveDiscountResultBean.
        return mApiService.receiveCouponsInBulk(body,
                        SensorsDataUtil.getPresetPropertiesJson(),
                        SensorsDataUtil.buildPropertiesJson(params))
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postReceiveId(ReceiveIdBody body, String courseId, String activityName) {
        // This builds the same tracking map as postReceiveIds. For example, courseId "12" and
        // activityName "A" give course_id=12 and activity_name=A in the properties header.
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", courseId);
        params.put("activity_name", activityName);

        // The whole BaseBean is emitted, not its data.
        return mApiService.receiveCouponById(body,
                        SensorsDataUtil.getPresetPropertiesJson(),
                        SensorsDataUtil.buildPropertiesJson(params))
                .map(bean -> bean).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> postWechatQrCodeScene(WechatMessageQrCodeBody body) {
        return Api.getService(ApiService.class)
                .sendWechatTemplateQrCode(body)
                .map(bean -> bean)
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
