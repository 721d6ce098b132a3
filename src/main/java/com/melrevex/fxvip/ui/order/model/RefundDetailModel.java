/*
 * Wraps three refund endpoints (detail, confirmation and reason list) as observables switched
 * through RxSchedulers.ioMain(). The detail and reason calls unwrap the BaseBean envelope, and the
 * detail call also trims the deduction list before subscribers see it. The confirm call passes the
 * whole envelope through.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.google.gson.JsonObject;

import java.util.List;

import com.melrevex.fxvip.ui.order.contract.RefundDetailContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unlike PieceGroupFModel, every call here builds its own ApiService through Api.getService.
 */
public class RefundDetailModel implements RefundDetailContract.Model {

    @Override
    public Observable<RefundDetailBean> getRefundDetail(String id) {
        return Api.getService(ApiService.class)
                .getRefundDetail(id)
                .map(new Func1<BaseBean<RefundDetailBean>, RefundDetailBean>() {
                    @Override
                    public RefundDetailBean call(BaseBean<RefundDetailBean> refundDetailBeanBaseBean) {
                        // getData() is used at once, so a response without data makes the map
                        // throw, and RxJava delivers that to subscribers as onError.
                        RefundDetailBean data = refundDetailBeanBaseBean.getData();
                        // Walks the deduction entries from the last index down, so removing one
                        // does not shift entries still to be checked. For prices [0, 5, 0] it
                        // removes index 2, keeps index 1 and removes index 0, leaving only the 5
                        // entry for display.
                        for (int i = data.getDeduct_detail_display().size() - 1; i >= 0; i--) {
                            if (data.getDeduct_detail_display().get(i).getPrice() == 0) {
                                data.getDeduct_detail_display().remove(i);
                            }
                        }
                        return data;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseBean> postConfirmRefund(String id, JsonObject jsonBody) {
        return Api.getService(ApiService.class)
                .confirmRefund(id, jsonBody)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        // Identity map, so subscribers receive the whole envelope rather than only
                        // its data.
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<List<ReasonBean>> reqRefundReason() {
        return Api.getService(ApiService.class)
                .getRefundReasons()
                .map(new Func1<BaseBean<List<ReasonBean>>, List<ReasonBean>>() {
                    @Override
                    public List<ReasonBean> call(BaseBean<List<ReasonBean>> refundDetailBeanBaseBean) {
                        return refundDetailBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }
}
