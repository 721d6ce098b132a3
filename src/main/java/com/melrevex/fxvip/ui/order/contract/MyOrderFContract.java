package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.OrderBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

/**
 * Fragment 对应的 Contract
 */
public interface MyOrderFContract {
    /**
     * Loads one page per call. orderStatus and page mirror the arguments of loadOrders.
     */
    interface Model extends BaseModel {
        /**
         * 获取订单列表信息
         *
         * @param orderStatus 订单状态
         * @param page        页码
         */
        Observable<PageBean<OrderBean>> fetchOrders(String orderStatus, int page);
    }

    /**
     * Gets the whole PageBean rather than a bare list, so paging data arrives with the orders.
     */
    interface View extends BaseView {
        /**
         * 数据返回
         *
         * @param orderBeanPageBean 订单列表数据对象
         */
        void showOrders(PageBean<OrderBean> orderBeanPageBean);
    }

    /**
     * page is an int page number. status is passed as a string.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 加载订单列表
         *
         * @param status 状态
         * @param page   页码
         */
        public abstract void loadOrders(String status, int page);
    }
}
