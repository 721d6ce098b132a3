/*
 * Presenter for the feedback-detail screen. Its one request fetches a feedback entry by its code,
 * shows it on the view or toasts the error message, and registers the subscription with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.FeedBackDetailBean;
import com.melrevex.fxvip.ui.mine.contract.FeedBackDetailContract;

import rx.Subscription;

/**
 * 反馈详情screen 数据控制类
 */

public class FeedBackDetailPresenter extends FeedBackDetailContract.Presenter {
    @Override
    public void getFeedBackDetail(String feedbackCode) {
        // The model already returns the detail bean without a BaseBean envelope, so it is passed
        // on as is.
        Subscription rxSubscription = model.getFeedBackDetail( feedbackCode )
                .subscribe(new RxSubscriber<FeedBackDetailBean>(this) {
                    @Override
                    protected void handleResult( FeedBackDetailBean detailBean) {
                        view.showFeedBackDetail(detailBean );
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
