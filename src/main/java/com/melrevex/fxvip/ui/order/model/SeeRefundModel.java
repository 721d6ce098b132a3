/*
 * Loads one page of refunds matching a keyword, unwraps the BaseBean envelope and switches the
 * stream through RxSchedulers.ioMain().
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.RefundBean;

import java.util.ArrayList;

import com.melrevex.fxvip.ui.order.contract.SeeRefundContract;

import rx.Observable;
import rx.functions.Func1;

public class SeeRefundModel implements SeeRefundContract.Model {

    @Override
    public Observable<PageBean<RefundBean>> getRefundList(String keyword, int page) {
        // The second query argument is always sent as null, so only the keyword and page number
        // narrow the list.
        return Api.getService(ApiService.class)
                .getRefundList(keyword, null, page)
                .map(new Func1<BaseBean<PageBean<RefundBean>>, PageBean<RefundBean>>() {
                    @Override
                    public PageBean<RefundBean> call(BaseBean<PageBean<RefundBean>> refundedListBeanBaseBean) {
                        PageBean<RefundBean> data = refundedListBeanBaseBean.getData();
                        // A missing results list is replaced with an empty one, so subscribers can
                        // iterate or size the page without a null check.
                        if (data.getResults() == null){
                            data.setResults(new ArrayList<>());
                        }
                        return data;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }
}
