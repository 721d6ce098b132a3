/*
 * Declares the server calls of the refund detail screen: loading one refund by id, listing refund
 * reasons, and confirming a refund with a caller-built JsonObject body, each as an RxJava 1
 * Observable.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReasonBean;
import com.melrevex.fxvip.bean.RefundDetailBean;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;

/**
 * 退款详情 对应的 Contract
 */
public interface RefundDetailContract {
    /**
     * reqRefundReason takes no argument, so the reason list does not depend on which refund is
     * shown.
     */
    interface Model extends BaseModel {
        /**
         * 获取退款详情
         *
         * @param id 退款ID
         */
        Observable<RefundDetailBean> getRefundDetail(String id);

        /**
         * 确认退款
         *
         * @param id       退款ID
         * @param jsonBody 请求参数
         */
        Observable<BaseBean> postConfirmRefund(String id, JsonObject jsonBody);

        /**
         * 获取退款原因
         */
        Observable<List<ReasonBean>> reqRefundReason();
    }
}
