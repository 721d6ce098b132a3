/*
 * Loads the list of live notices. getLiveNotices takes no arguments and keeps its subscription in
 * rxManager. It passes the list to showNotices as the model returns it, with no null or empty
 * check, and on failure only toasts the message.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.LiveNoticeBean;
import com.melrevex.fxvip.ui.course.contract.LiveNoticeContract;

import java.util.List;

public class LiveNoticePresenter extends LiveNoticeContract.Presenter {

    @Override
    public void getLiveNotices() {
        rxManager.addSubscription(model.getLiveNotices()
                .subscribe(new RxSubscriber<List<LiveNoticeBean>>(this) {
                    @Override
                    protected void handleResult(List<LiveNoticeBean> notices) {
                        view.showNotices(notices);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
