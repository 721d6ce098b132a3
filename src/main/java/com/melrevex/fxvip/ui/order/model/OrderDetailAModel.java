/*
 * Provides the order detail screen's calls: loading an order, listing cancel reasons, cancelling
 * with a map of fields, checking payment by order number and fetching success info. Each returns
 * an Observable with RxSchedulers.ioMain() applied. cancelOrder keeps the BaseBean wrapper, while
 * the others emit only its data. The payment check and success-info calls attach a timestamp and
 * signature from RequestParamUtils.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CancelReansonBean;
import com.melrevex.fxvip.bean.CheckPaymentBean;
import com.melrevex.fxvip.bean.OrderDetailBean;
import com.melrevex.fxvip.bean.OrderSuccessBean;
import com.melrevex.fxvip.utils.RequestParamUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.order.contract.OrderDetailAContract;

import rx.functions.Func1;

/**
 * Description : 订单详情
 */
public class OrderDetailAModel implements OrderDetailAContract.Model {

    private ApiService mApiService;

    public OrderDetailAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * The map is sent as given and the raw BaseBean is emitted, leaving success checks to the
     * subscriber.
     */
    @Override
    public rx.Observable<BaseBean> cancelOrder(String orderNum, HashMap<String, String> map) {
        return mApiService.cancelOrder(orderNum, map).compose(RxSchedulers.ioMain());
    }

    @Override
    public rx.Observable<OrderDetailBean> getOrderDetail(String orderSn) {
        return mApiService.getOrderDetail(orderSn)
                .map((Func1<BaseBean<OrderDetailBean>, OrderDetailBean>) orderDetailBeanBaseBean -> orderDetailBeanBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Timestamp and signature are computed when this method is called and sent with the order
     * number and JSON body; only the payment payload is emitted.
     */
    @Override
    public rx.Observable<CheckPaymentBean> checkPaymentByOrderNum(String orderNum,
                                                                  JsonObject jsonObject) {
        return mApiService.checkPaymentByOrderNum(orderNum, jsonObject, RequestParamUtils.getTimestamp(), RequestParamUtils.getSign()).map((Func1<BaseBean<CheckPaymentBean>, CheckPaymentBean>) checkPaymentBeanBaseBean -> checkPaymentBeanBaseBean.getData()).compose(RxSchedulers.ioMain());
    }

    /**
     * Emits the whole reason list as a single item.
     */
    @Override
    public rx.Observable<List<CancelReansonBean>> getOrderCancelReasons(String orderNum) {
        return mApiService.getCancelReasons(orderNum)
                .map((Func1<BaseBean<List<CancelReansonBean>>, List<CancelReansonBean>>) listBaseBean ->
                        listBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Fetches a new ApiService instead of using mApiService; otherwise it sends the same signed
     * request as ConfirmOrderAModel.getOrderSuccessInfo.
     */
    @Override
    public rx.Observable<OrderSuccessBean> getOrderSuccessInfo(String orderSn) {
        return Api.getService(ApiService.class)
                .getOrderSuccessInfo(orderSn,RequestParamUtils.getTimestamp(), RequestParamUtils.getSign())
                .map((Func1<BaseBean<OrderSuccessBean>, OrderSuccessBean>) orderSuccessBeanBaseBean -> orderSuccessBeanBaseBean.getData()).
                        compose(RxSchedulers.ioMain());
    }
}
