/*
 * Presenter for the settings screen. logout sends the logout request, gives the raw response to
 * the view, toasts the error message on failure, and registers the subscription with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.ui.mine.contract.SettingContract;

import rx.Subscription;

/**
 * 设置screen 数据控制类
 */

public class SettingPresenter extends SettingContract.Presenter {
    @Override
    public void logout() {
        Subscription subscribe = model.logout()
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean splashBean) {
                        // The whole BaseBean is passed on; this presenter does not check its code.
                        view.onLogoutResult(splashBean);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(subscribe);
    }
}
