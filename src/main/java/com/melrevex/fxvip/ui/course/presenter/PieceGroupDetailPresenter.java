/*
 * Loads the PieceGroupDetailBean for a group item id, order id and order number, passed to the
 * model in that order. The subscription is kept in rxManager. The bean goes to onDetailLoaded, and
 * a failure only shows the message as a toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;
import com.melrevex.fxvip.ui.course.contract.PieceGroupDetailContract;

public class PieceGroupDetailPresenter extends PieceGroupDetailContract.Presenter {

    @Override
    public void loadDetail(String groupItemId, String orderId, String orderNo) {
        rxManager.addSubscription(model.getPieceGroupDetail(groupItemId, orderId, orderNo)
                .subscribe(new RxSubscriber<PieceGroupDetailBean>(this) {
                    @Override
                    protected void handleResult(PieceGroupDetailBean bean) {
                        view.onDetailLoaded(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
