/*
 * Builds the network calls for the course-exchange screen: fetching an exchange detail by order
 * number, and posting a JSON body to agreeCourseExchange or rejectCourseExchange. Each method
 * looks up ApiService from Api on every call, maps the response and then applies
 * RxSchedulers.ioMain().
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChangeCourseDetailBean;
import com.google.gson.JsonObject;

import com.melrevex.fxvip.ui.order.contract.ChangeCourseDetailAContract;

import rx.functions.Func1;

/**
 * 更换课程
 */
public class ChangeCourseDetailModel implements ChangeCourseDetailAContract.Model {
    /**
     * The map emits only getData() of the response wrapper, so subscribers receive a
     * ChangeCourseDetailBean directly.
     */
    @Override
    public rx.Observable<ChangeCourseDetailBean> getChangeCourseDetail(String orderNum) {
        return Api
                .getService(ApiService.class)
                .getCourseExchangeDetail(orderNum)
                .map(new Func1<BaseBean<ChangeCourseDetailBean>, ChangeCourseDetailBean>() {
                    @Override
                    public ChangeCourseDetailBean call(BaseBean<ChangeCourseDetailBean> changeCourseDetailBean) {
                        return changeCourseDetailBean.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }

    /**
     * The map returns its input unchanged, so the whole BaseBean reaches the subscriber, which
     * must inspect the result itself.
     */
    @Override
    public rx.Observable<BaseBean> postConfirmChangeCourse(JsonObject jsonObject) {
        return Api
                .getService(ApiService.class)
                .agreeCourseExchange(jsonObject)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                }).compose(RxSchedulers.ioMain());
    }

    /**
     * Same pass-through shape as postConfirmChangeCourse, but the body goes to
     * rejectCourseExchange.
     */
    @Override
    public rx.Observable<BaseBean> reqChangeReason(JsonObject jsonObject) {
        return Api
                .getService(ApiService.class)
                .rejectCourseExchange(jsonObject)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                }).compose(RxSchedulers.ioMain());
    }
}
