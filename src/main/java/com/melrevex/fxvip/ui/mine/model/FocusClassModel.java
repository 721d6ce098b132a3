/*
 * Fetches the learn-subject data through ApiService.getLearnSubjects and keeps the BaseBean
 * wrapper, so the presenter unwraps the FocusClassBean itself; only the scheduler transformer is
 * added.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FocusClassBean;

import com.melrevex.fxvip.ui.mine.contract.FocusClassContract;

import rx.Observable;

public class FocusClassModel implements FocusClassContract.Model {
    private ApiService mApiService;

    public FocusClassModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean<FocusClassBean>> getFocusClassList() {
        return mApiService.getLearnSubjects()
                .compose(RxSchedulers.<BaseBean<FocusClassBean>>ioMain());
    }
}
