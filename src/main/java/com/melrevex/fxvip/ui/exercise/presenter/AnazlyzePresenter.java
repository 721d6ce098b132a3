/*
 * Drives the answer-analysis screen. Each call takes an Observable from the model, subscribes with
 * an RxSubscriber bound to this presenter, and adds the subscription to rxManager. Success goes to
 * the view; any error message is shown as a short toast.
 */
package com.melrevex.fxvip.ui.exercise.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.ui.exercise.contract.AnalyzeTestContract;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 答案解析
 * </pre>
 */
public class AnazlyzePresenter extends AnalyzeTestContract.Presenter{
    @Override
    public void loadExamDetail(String examid) {
        rxManager.addSubscription(model.getExamDetail(examid)
                .subscribe(new RxSubscriber<ReportBean>(this){
                    @Override
                    protected void handleResult(ReportBean reportBean) {
                     view.showReport(reportBean);
                    }

                    @Override
                    protected void showError(int errorCode, String msg) {
                        view.showShortToast(msg);
                    }
                })
        );
    }

    @Override
    public void submitState(HashMap<String, String> map) {
        rxManager.addSubscription(model.submitState(map).subscribe(new RxSubscriber<BaseBean>(this){
            @Override
            protected void handleResult(BaseBean baseBean) {
                // The response body is ignored and only success is signalled. Views that do not
                // override onSubmitSuccess see nothing happen.
                view.onSubmitSuccess();
            }

            @Override
            protected void showError(int errorCode, String msg) {
                view.showShortToast(msg);
            }
        }));
    }
}
