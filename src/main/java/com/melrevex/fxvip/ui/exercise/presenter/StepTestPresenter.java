/*
 * Drives the step-test screen with the same pattern. A model Observable is subscribed with an
 * RxSubscriber tied to this presenter, and the subscription is added to rxManager. Loading the
 * paper shows its detail on the view, and submitting answers shows the returned report.
 */
package com.melrevex.fxvip.ui.exercise.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.bean.body.CourseTestBody;
import com.melrevex.fxvip.ui.exercise.contract.StepTestContract;

/**
 * <pre>
 *     desc   : 课时测试（试卷详情）
 * </pre>
 */
public class StepTestPresenter extends StepTestContract.Presenter{
    @Override
    public void loadStepTestDetail(String testId, String lessonId, String chapterId, String subjectId, String productId, String stepType, String stepId, String version) {
        rxManager.addSubscription(model.getStepTestDetail(testId,lessonId,chapterId,subjectId,productId,stepType,stepId,version)
                .subscribe(new RxSubscriber<StepTestBean>(this){
                    @Override
                    protected void handleResult(StepTestBean stepTestBean) {
                        view.showStepTestDetail(stepTestBean);
                    }

                    @Override
                    protected void showError(int errorCode, String msg) {
                        // Load failures only produce a toast, unlike submit failures below.
                        view.showShortToast(msg);
                    }
                })
        );
    }

    @Override
    public void submitStepTest(String paperId, CourseTestBody map) {
        rxManager.addSubscription(model.submitStepTest(paperId,map)
                .subscribe(new RxSubscriber<ReportBean>(this) {
                    @Override
                    protected void handleResult(ReportBean reportBean) {
                        view.showStepTestReport(reportBean);
                    }

                    @Override
                    protected void showError(int errorCode, String msg) {
                        // Submit failures go to showSubmitError instead of a toast, so the view
                        // decides how to present a failed submission.
                        view.showSubmitError(msg);
                    }
                }));
    }
}
