/*
 * Loads one page of upgrade products for a subject id and emits the PageBean data through
 * RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.CourseUpgradeBean;
import com.melrevex.fxvip.bean.PageBean;

import com.melrevex.fxvip.ui.course.contract.CourseUpgradeListContract;

import rx.Observable;

public class CourseUpgradeListAModel implements CourseUpgradeListContract.Model {
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<PageBean<CourseUpgradeBean>> getCourseUpgradeList(String subId, int page) {
        // The second argument is fixed at 1 and the page size at 20, and only subId and page vary.
        // For example, page 3 sends (subId, 1, 3, 20).
        return mApiService.getUpgradeProducts(subId, 1, page, 20)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }
}
