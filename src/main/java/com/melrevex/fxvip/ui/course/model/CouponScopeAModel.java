/*
 * Loads the courses a coupon applies to, one page at a time, as an Observable of the unwrapped
 * page. The caller gives only the coupon uuid and page; the page size is fixed in this class.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.contract.CouponScopeAContract;

import rx.Observable;
import rx.functions.Func1;

public class CouponScopeAModel implements CouponScopeAContract.Model {

    /**
     * Every request asks for 10 items, so callers should treat a page with fewer items as the last
     * one.
     */
    private static final int pageSize = 10;
    private final ApiService mApiService;


    public CouponScopeAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PageBean<CourseBean>> getCourseList(String coupon_uuid, int page) {
        // Only the coupon uuid and page vary per call. The constant 1 and pageSize are passed to
        // the service unchanged.
        return mApiService.getCouponScopeProducts(coupon_uuid, 1, page, pageSize)
                .map(new Func1<BaseBean<PageBean<CourseBean>>, PageBean<CourseBean>>() {
                    @Override
                    public PageBean<CourseBean> call(BaseBean<PageBean<CourseBean>> pageBeanBaseBean) {
                        // Emits the page payload with no null check on its results.
                        return pageBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
