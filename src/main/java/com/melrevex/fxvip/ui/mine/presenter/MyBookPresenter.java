/*
 * Presenter for the My Books screen. It fetches a user's book list by user code, passes it to the
 * view, toasts the error message on failure, and registers the subscription with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.MyBookBean;
import com.melrevex.fxvip.ui.mine.contract.MyBookContract;

import java.util.List;

import rx.Subscription;

/**
 * 我的图书screen 数据控制类
 */

public class MyBookPresenter extends MyBookContract.Presenter {


    @Override
    public void getMyBookList(String userCode) {
        Subscription rxSubscription = model.getMyBookList(userCode)
                .subscribe(new RxSubscriber<List<MyBookBean>>(this) {
                    @Override
                    protected void handleResult( List<MyBookBean> myBookBeans) {
                        // The list is passed on unchanged; nothing here sorts or filters it.
                        view.showMyBooks(myBookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
