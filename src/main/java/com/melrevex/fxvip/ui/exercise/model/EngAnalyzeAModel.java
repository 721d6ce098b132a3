/*
 * Supplies the two network requests behind the English analysis screen, each returning the payload
 * of the service's wrapped response as an Observable. Both unwrap with BaseBean::getData and then
 * apply the shared scheduler transformer, so subscribers get only the data object.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngAnalyzeBean;
import com.melrevex.fxvip.bean.SocialBean;

import com.melrevex.fxvip.ui.exercise.contract.EngAnalyzeContract;

import rx.Observable;

public class EngAnalyzeAModel implements EngAnalyzeContract.Model {

    /**
     * Service proxy obtained once per model instance from the shared Api factory and used by both
     * requests.
     */
    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<EngAnalyzeBean> reqEngAnalyze(String id) {
        return mApiService.reqEngAnalyze(id)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<SocialBean> reqSocialInfo(String id) {
        return mApiService.getHuituokeCode(id)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }
}
