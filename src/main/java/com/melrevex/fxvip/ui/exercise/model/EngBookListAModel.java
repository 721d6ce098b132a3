/*
 * Loads the three parts of the book list screen (book list, brief info and page ads) and sets a
 * unit's notice booking. fetchData tags each response's data with its bean's simple class name and
 * merges the three streams. The subscriber can then sort the results by tag in whatever order they
 * arrive.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EngBookListBean;
import com.melrevex.fxvip.bean.EngBriefInfoBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;

import com.melrevex.fxvip.ui.exercise.contract.EngBookListContract;

import rx.Observable;

public class EngBookListAModel implements EngBookListContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<TagEntity> fetchData() {
        Observable<TagEntity> bookListObservable =
                mApiService.getEngBookList()
                           .map(bean -> new TagEntity(EngBookListBean.class.getSimpleName(), bean.getData()))
                           .compose(RxSchedulers.applySchedulers());
        Observable<TagEntity> briefInfoObservable =
                mApiService.getEngBriefInfo()
                           .map(bean -> new TagEntity(EngBriefInfoBean.class.getSimpleName(), bean.getData()))
                           .compose(RxSchedulers.applySchedulers());

        Observable<TagEntity> pageAdsObservable =
                mApiService.getIssuesPageAds()
                           .map(bean -> new TagEntity(AdsBean.class.getSimpleName(), bean.getData()))
                           .compose(RxSchedulers.applySchedulers());

        // With mergeDelayError, an error from one request is held until the other two have
        // finished, so their data still arrives before the error is reported.
        return Observable.mergeDelayError(bookListObservable, briefInfoObservable, pageAdsObservable);
    }

    @Override
    public Observable<BaseBean> reqBooking(String unitId, boolean checked) {
        HashMap<String, Boolean> params = new HashMap<>();
        // The booking flag goes out as a one-entry map, "is_notice_booked" to the checked state.
        // The response is passed back without unwrapping, so the caller sees the whole BaseBean.
        params.put("is_notice_booked", checked);
        return mApiService.updateBooking(unitId, params)
                          .compose(RxSchedulers.applySchedulers());
    }

}
