/*
 * Contract for querying an order's payment result. loadPaymentResult and the model's
 * getOrderSuccessInfo take the same orderId and boolean flag. The view receives the resulting
 * OrderSuccessBean through showOrderSuccess, declared non-null.
 */
package com.melrevex.fxvip.ui.order.contract;

import androidx.compose.runtime.internal.StabilityInferred;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.OrderSuccessBean;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

/**
 * 支付结果查询
 */
public interface PaymentResultCheckContract {

    interface Model extends BaseModel {
        /**
         * The returned Observable is declared non-null, so callers subscribe without a null check.
         */
        @NotNull
        Observable<OrderSuccessBean> getOrderSuccessInfo(@NotNull String orderId, boolean flag);
    }


    @StabilityInferred(parameters = 1)
    abstract class Presenter extends BasePresenter<View, Model> {
        public static final int INITIAL_STATE = 0;


        /**
         * 查询支付结果
         */
        public abstract void loadPaymentResult(@NotNull String orderId, boolean flag);
    }


    interface View extends BaseView {
        void showOrderSuccess(@NotNull OrderSuccessBean resultEvent);
    }
}
