/*
 * Fetches one class-hours confirmation record and submits a confirmation, both through ApiService
 * with schedulers applied. The detail call emits the unwrapped bean. The submit call emits the
 * whole BaseBean so the caller can read the outcome.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ClassHoursConfirmDetailBean;
import com.melrevex.fxvip.ui.course.contract.CourseConfirmDetailContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class CourseConfirmDetailModel implements CourseConfirmDetailContract.Model {

    private ApiService mApiService;

    public CourseConfirmDetailModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * @param id  ： 课时确认记录id
     */
    @Override
    public Observable<ClassHoursConfirmDetailBean> queryClassHoursConfirmDetailBean(String id) {
        // The record id is passed unchanged, and the emitted value is the response data as
        // received.
        return mApiService.getClassHoursConfirmDetail(id)
                .map(new Func1<BaseBean<ClassHoursConfirmDetailBean>, ClassHoursConfirmDetailBean>() {
                    @Override
                    public ClassHoursConfirmDetailBean call(BaseBean<ClassHoursConfirmDetailBean> response) {
                        ClassHoursConfirmDetailBean bean = response.getData();
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> submitClassHoursConfirm(Map<String, Object> paramsMap) {
        // The identity map keeps the BaseBean, so status fields reach the presenter; the parameter
        // map is sent as given.
        return mApiService.submitClassHoursConfirm(paramsMap)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
