/*
 * Presenter for privacy settings. It reads the current privacy status and changes it, answering
 * the view with a boolean to display. After a change the value shown depends on the outcome, so
 * the switch can fall back to its previous state.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChangePrivacyStatus;
import com.melrevex.fxvip.ui.mine.contract.PrivacyContract;

import rx.Subscription;

/**
 * 隐私管理screen 数据控制类
 */

public class PrivacyPresenter extends PrivacyContract.Presenter {
    @Override
    public void changePrivacy(boolean open) {
        Subscription rxSubscription = model.changePrivacy( open)
                .subscribe(new RxSubscriber<BaseBean<Boolean>>(this) {
                    @Override
                    protected void handleResult( BaseBean < Boolean> booleanBaseBean) {
                        // A response counts as success only when its code equals code20000. For
                        // example, open=true with any other code shows false, the value from
                        // before the toggle.
                        if (booleanBaseBean.getCode()==AppConstant.ApiStatus.code20000)
                            view.showPrivacyStatus(open);
                        else
                            view.showPrivacyStatus(!open);
                    }
                    @Override
                    protected void showError(int code,String msg) {
                        // A failure also reverts the display to !open before the message is
                        // toasted.
                        view.showPrivacyStatus(!open);
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getPrivacyStatus() {
        Subscription rxSubscription = model.getPrivacyStatus()
                .subscribe(new RxSubscriber<BaseBean<ChangePrivacyStatus>>(this) {
                    @Override
                    protected void handleResult( BaseBean < ChangePrivacyStatus> booleanBaseBean) {
                        try {
                            // If getData() is null or isOpen() throws, the catch shows true
                            // instead.
                            view.showPrivacyStatus(booleanBaseBean.getData().isOpen());
                        } catch (Exception e) {
                            view.showPrivacyStatus(true);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        // A failed read does not call showPrivacyStatus, so the switch stays as it
                        // was and only a toast appears.
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
