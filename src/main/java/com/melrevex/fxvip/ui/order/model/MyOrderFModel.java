/*
 * Requests one page of orders and emits the paged result unwrapped from its response wrapper.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.OrderBean;
import com.melrevex.fxvip.bean.PageBean;

import com.melrevex.fxvip.ui.order.contract.MyOrderFContract;

import rx.Observable;

import com.melrevex.common.baserx.RxSchedulers;

/**
 * Description : 订单列表
 */
public class MyOrderFModel implements MyOrderFContract.Model {

    /**
     * Sent as the page size with every request.
     */
    private static int PAGESIZE = 20;
    private ApiService mApiService;

    public MyOrderFModel() {
        mApiService = Api.getService(ApiService.class);
    }


    @Override
    public Observable<PageBean<OrderBean>> fetchOrders(String page, int index) {

        // The leading 1 is fixed for every request; page and index pass through unchanged.
        return mApiService.getOrderList(1, PAGESIZE, page, index)
                .map(orderBeanPageBean -> orderBeanPageBean.getData())
                .compose(RxSchedulers.ioMain());
    }
}
