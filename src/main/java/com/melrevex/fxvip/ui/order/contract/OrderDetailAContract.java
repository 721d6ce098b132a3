package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CancelReansonBean;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.event.PayResultEvent;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Activity 对应的 Contract
 */
public interface OrderDetailAContract {
    /**
     * Every call is keyed by the order ID. requestCancel takes the same parameter map that
     * submitCancel receives, and fetchPaymentCheck takes a prebuilt JSON body. fetchPaymentCheck
     * has no status argument, even though checkPayment does.
     */
    interface Model extends BaseModel {
        /**
         * 取消订单
         *
         * @param id        订单ID
         * @param requestZh 请求参数
         */
        Observable<BaseBean> requestCancel(String id, HashMap<String, String> requestZh);

        /**
         * 获取取消原因
         *
         * @param id 订单ID
         */
        Observable<List<CancelReansonBean>> fetchCancelReasons(String id);

        /**
         * 获取订单详情
         *
         * @param id 订单ID
         */
        Observable<OrderDetailBean> fetchOrderDetail(String id);

        /**
         * 获取订单成功信息
         *
         * @param id 订单ID
         */
        Observable<OrderSuccessBean> fetchOrderSuccess(String id);

        /**
         * 支付结果校验
         *
         * @param id       订单ID
         * @param jsonBody 请求参数
         */
        Observable<CheckPaymentBean> fetchPaymentCheck(String id, JsonObject jsonBody);

    }

    /**
     * Each request has its own success callback. A failed payment check goes to showCheckError,
     * other failures to showRequestError. showPaymentCheck and showCheckError both get the status
     * that was passed to checkPayment, which the model never sees. showPayResult takes a
     * PayResultEvent, and no model or presenter method here produces one. A cancel succeeds
     * through showCancelSuccess, which carries no data.
     */
    interface View extends BaseView {
        /**
         * 订单成功信息返回
         *
         * @param orderSuccessBean 订单成功信息
         */
        void showOrderSuccess(OrderSuccessBean orderSuccessBean);

        /**
         * 支付结果校验返回
         *
         * @param checkPaymentBean 支付结果
         * @param status           状态码
         */
        void showPaymentCheck(CheckPaymentBean checkPaymentBean, int status);

        /**
         * 订单详情返回
         *
         * @param fetchOrderDetail 订单详情
         */
        void showOrderDetail(OrderDetailBean fetchOrderDetail);

        /**
         * 取消原因返回
         *
         * @param fetchCancelReasons 取消原因列表
         */
        void showCancelReasons(List<CancelReansonBean> fetchCancelReasons);

        /**
         * 取消订单成功
         */
        void showCancelSuccess();

        /**
         * 请求失败
         *
         * @param error_code 错误信息码
         * @param msg        错误信息
         */
        void showRequestError(int error_code, String msg);

        /**
         * 支付结果校验失败
         *
         * @param status 失败状态码
         * @param msg    失败信息
         */
        void showCheckError(int status, String msg);

        /**
         * 支付结果返回
         *
         * @param payResultEvent 支付结果数据对象
         */
        void showPayResult(PayResultEvent payResultEvent);

    }

    /**
     * checkPayment is the only method with an extra status code, which it must hand back to the
     * view with the result. The other methods take just an order ID.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 支付结果校验
         *
         * @param id       订单ID
         * @param status   状态码
         * @param jsonBody 请求参数
         */
        public abstract void checkPayment(String id, int status, JsonObject jsonBody);

        /**
         * 取消订单
         *
         * @param id         订单ID
         * @param map_result 请求参数
         */
        public abstract void submitCancel(String id, HashMap<String, String> map_result);

        /**
         * 查询订单详情
         *
         * @param orderId 订单ID
         */
        public abstract void loadOrderDetail(String orderId);

        /**
         * 查询订单成功信息
         *
         * @param orderId 订单ID
         */
        public abstract void loadOrderSuccess(String orderId);

        /**
         * 查询取消原因
         *
         * @param orderId 订单ID
         */
        public abstract void loadCancelReasons(String orderId);
    }
}
