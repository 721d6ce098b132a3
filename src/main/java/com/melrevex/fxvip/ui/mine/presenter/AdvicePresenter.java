/*
 * Talks to the model for the feedback screen. requestFeedbackTypes starts two separate requests,
 * one for the feedback types and one for whether earlier feedback exists, and each result reaches
 * the view on its own. submitFeedback sends the body and reports success to the view.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.body.FeedbackBody;
import com.melrevex.fxvip.ui.mine.contract.AdviceContract;

import java.util.List;

/**
 * 意见反馈：反馈类型、是否有历史反馈，以及提交。
 */
public class AdvicePresenter extends AdviceContract.Presenter {

    @Override
    public void requestFeedbackTypes() {
        // An error here is shown as a toast and does not affect the history request below.
        rxManager.addSubscription(model.getFeedbackTypes()
                .subscribe(new RxSubscriber<List<FeedbackBean>>(this) {
                    @Override
                    protected void handleResult(List<FeedbackBean> beans) {
                        view.showFeedbackTypes(beans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
        // The history hint is optional: a failure only leaves it hidden.
        rxManager.addSubscription(model.getRedPoint()
                .subscribe(new RxSubscriber<ShowReadPointBean>(null) {
                    @Override
                    protected void handleResult(ShowReadPointBean bean) {
                        view.showHasHistory(bean);
                    }

                    // Errors are swallowed on purpose: no toast and no view call.
                    @Override
                    protected void showError(int code, String msg) {
                    }
                }));
    }

    @Override
    public void submitFeedback(FeedbackBody body) {
        // Success only calls onSubmitSuccess. The returned BaseBean is not read.
        rxManager.addSubscription(model.feedback(body)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.onSubmitSuccess();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
