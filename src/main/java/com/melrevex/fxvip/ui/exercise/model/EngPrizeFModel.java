/*
 * Requests the user's prize list for a given type by passing the int type straight to getMyPrizes.
 * It then unwraps the response to its list of EngPrizeWrapperBean and applies the shared
 * schedulers.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngPrizeWrapperBean;

import java.util.List;

import com.melrevex.fxvip.ui.exercise.contract.EngPrizeContract;

import rx.Observable;

public class EngPrizeFModel implements EngPrizeContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<List<EngPrizeWrapperBean>> reqEngPrizeList(int type) {
        return mApiService.getMyPrizes(type)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }
}
