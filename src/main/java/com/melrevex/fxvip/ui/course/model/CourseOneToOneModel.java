/*
 * Fetches one-to-one outline data as an Observable. Both strings go straight to getOtoOutline, and
 * only the OneToOneBean data is emitted, on the schedulers from RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.OneToOneBean;

import com.melrevex.fxvip.ui.course.contract.OneToOneContract;

import rx.Observable;

public class CourseOneToOneModel implements OneToOneContract.Model {

    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<OneToOneBean> getOneToOneInfo(String usage, String signBody) {
        return mApiService.getOtoOutline(usage, signBody)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

}
