package com.melrevex.fxvip.ui.order.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.RefundBean;
import com.melrevex.fxvip.ui.order.contract.SeeRefundContract;

/**
 * Loads the refund records of an order, one page (cursor) per call. A null loadingCallBack falls
 * back to this presenter; errors show msg as a toast.
 */
public class SeeRefundPresenter extends SeeRefundContract.Presenter {
    @Override
    public void getRefundList(String orderNum, int page, RxSubscriber.LoadingCallBack loadingCallBack) {
        rxManager.addSubscription(model.getRefundList(orderNum, page)
                .subscribe(new RxSubscriber<PageBean<RefundBean>>(loadingCallBack == null ? this : loadingCallBack) {
                    @Override
                    protected void handleResult(PageBean<RefundBean> result) {
                        view.showRefundList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
