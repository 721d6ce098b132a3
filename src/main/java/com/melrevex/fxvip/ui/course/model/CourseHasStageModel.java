/*
 * Wraps two ApiService calls as Observables that go through RxSchedulers.applySchedulers().
 * getHasStageCourse emits only the HasStageBean data. modifySubject emits the whole BaseBean
 * response.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.HasStageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;

import com.melrevex.fxvip.ui.course.contract.CourseHasStageContract;

import rx.Observable;

public class CourseHasStageModel implements CourseHasStageContract.Model {

    /**
     * One ApiService is obtained when the model is built, and both calls share it.
     */
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<HasStageBean> getHasStageCourse(String type, String signedId) {
        return mApiService.getHasStage(type, signedId)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> modifySubject(String usage, ModifySubjectBody body) {
        return mApiService.modifySubject(usage, body)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }

}
