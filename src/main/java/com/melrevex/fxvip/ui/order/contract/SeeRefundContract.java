package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.RefundBean;

import rx.Observable;

/**
 * 退款记录 对应的 Contract
 */
public interface SeeRefundContract {
    interface Model extends BaseModel {
        /**
         * 获取退款记录
         *
         * @param keyword 订单号
         * @param page    页码（游标）
         */
        Observable<PageBean<RefundBean>> getRefundList(String keyword, int page);
    }

    interface View extends BaseView {
        /**
         * 退款记录返回
         *
         * @param bean 退款记录分页数据
         */
        void showRefundList(PageBean<RefundBean> bean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 加载退款记录
         *
         * @param orderNum        订单号
         * @param page            页码（游标）
         * @param loadingCallBack 加载回调
         */
        public abstract void getRefundList(String orderNum, int page, RxSubscriber.LoadingCallBack loadingCallBack);
    }
}
