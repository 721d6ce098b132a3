/*
 * Requests the English calendar info with no parameters. It strips the BaseBean wrapper with
 * getData and applies the shared RxSchedulers transformer, so subscribers receive the
 * EngCalendarBean itself.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngCalendarBean;

import com.melrevex.fxvip.ui.exercise.contract.EngCalendarContract;

import rx.Observable;

public class EngCalendarAModel implements EngCalendarContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<EngCalendarBean> reqEngCalendarInfo() {
        return mApiService.reqEngCalendarInfo()
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }
}
