/*
 * Fetches the scope of one coupon by id through the shared ApiService and emits only the response
 * payload, with RxSchedulers.ioMain() applied.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CouponScopeBean;

import com.melrevex.fxvip.ui.order.contract.MyCouponFContract;

import rx.functions.Func1;

/**
 * Description : 我的优惠券
 */
public class MyCouponFModel implements MyCouponFContract.Model {

    /**
     * Obtained once when the model is built.
     */
    private ApiService mApiService;

    public MyCouponFModel() {
        mApiService = Api.getService(ApiService.class);
    }


    /**
     * The map pulls the payload out of the BaseBean, so subscribers receive a CouponScopeBean
     * directly.
     */
    @Override
    public rx.Observable<CouponScopeBean> fetchCouponScope(String couponId) {
        return mApiService.getCouponScope(couponId)
                .map((Func1<BaseBean<CouponScopeBean>, CouponScopeBean>) baseBean -> baseBean.getData
                        ()).
                        compose(RxSchedulers.ioMain());
    }
}
