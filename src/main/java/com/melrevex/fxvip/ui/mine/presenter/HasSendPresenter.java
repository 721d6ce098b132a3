/*
 * Presenter for the shipped-books screen. It fetches the list of sent books for a user code, gives
 * the list to the view, toasts any error message, and registers the subscription with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.HasSendBookBean;
import com.melrevex.fxvip.ui.mine.contract.HasSendContract;

import java.util.List;

import rx.Subscription;

/**
 * 已发货的图书screen 数据控制类
 */

public class HasSendPresenter extends HasSendContract.Presenter {
    @Override
    public void getHasSendBookList(String userCode) {
        Subscription rxSubscription = model.getHasSendBookList( userCode)
                .subscribe(new RxSubscriber<List<HasSendBookBean>>(this) {
                    @Override
                    protected void handleResult( List<HasSendBookBean> bookBeans) {
                        // The list is passed through unchanged; nothing here filters it.
                        view.showHasSendBooks( bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
