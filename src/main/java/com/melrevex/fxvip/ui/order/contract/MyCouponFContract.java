/*
 * MVP contract for the coupon fragment, with View and Model tied to the presenter through
 * BasePresenter generics. loadCouponScope and the model's fetchCouponScope both take the status
 * string. showCouponScope receives a CouponScopeBean, the type the model's Observable emits.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.CouponScopeBean;

import rx.Observable;

/**
 * Fragment 对应的 Contract
 */
public interface MyCouponFContract {
    interface Model extends BaseModel {
        /**
         * 获取优惠券适用范围
         *
         * @param status 状态
         */
        Observable<CouponScopeBean> fetchCouponScope(String status);
    }

    interface View extends BaseView {
        /**
         * 数据返回
         *
         * @param couponScopeBean 优惠券数据对象
         */
        void showCouponScope(CouponScopeBean couponScopeBean);
    }

    /**
     * Implementations decide how the status is forwarded to the model and when the view is called.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 查询优惠券适用范围
         *
         * @param status 状态
         */
        public abstract void loadCouponScope(String status);
    }
}
