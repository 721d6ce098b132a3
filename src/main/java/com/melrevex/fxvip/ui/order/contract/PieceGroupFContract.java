/*
 * Declares the server calls of the group-buying fragment: one group's detail, looked up by three
 * separate ids, and a paged list of that group's orders, each as an RxJava 1 Observable.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.GroupOrderBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;

import rx.Observable;

/**
 * 拼团 Fragment 对应的 Contract
 */
public interface PieceGroupFContract {
    /**
     * The order list pages by an int page number and answers with PageBean, the same wrapper used
     * for refund records.
     */
    interface Model extends BaseModel {
        /**
         * 获取拼团详情
         */
        Observable<PieceGroupDetailBean> getPieceGroupDetail(String groupId, String groupBuyOrderId, String groupBuyId);

        /**
         * 获取拼团订单列表
         *
         * @param id   拼团ID
         * @param page 页码
         */
        Observable<PageBean<GroupOrderBean>> getGroupOrderList(String id, int page);
    }
}
