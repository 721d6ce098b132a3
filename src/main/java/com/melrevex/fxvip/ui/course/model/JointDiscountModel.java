/*
 * Wraps two joint-discount calls as Observables. Each call gets a fresh ApiService from
 * Api.getService, since the model keeps no field. Only the response data is emitted, through
 * RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.JointInfoBean;

import com.melrevex.fxvip.ui.course.contract.JointDiscountContract;

import rx.Observable;

public class JointDiscountModel implements JointDiscountContract.Model {

    @Override
    public Observable<JointInfoBean> getJointInfo(String bizType) {
        return Api.getService(ApiService.class)
                .getJointInfo(bizType)
                .map(baseBean -> baseBean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<JointDiscountResultBean> selectJointCourse(String activityName, String courseIds) {
        // activityName and courseIds pass through unchanged as one request. courseIds is a single
        // string, so any joining of several ids must happen before this call.
        return Api.getService(ApiService.class)
                .getJointDiscountResult(activityName, courseIds)
                .map(baseBean -> baseBean.getData())
                .compose(RxSchedulers.applySchedulers());
    }
}
