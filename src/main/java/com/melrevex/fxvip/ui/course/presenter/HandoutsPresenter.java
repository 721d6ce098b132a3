/*
 * Single-request presenter. loadHandouts asks the model for the resource groups of a course, keeps
 * the subscription in rxManager and passes the result to showOutline. A failure only shows the
 * message as a toast, so the outline already shown stays as it was.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.SubjectResBean;
import com.melrevex.fxvip.ui.course.contract.CourseContract;

/**
 * Loads the handouts of a course as one outline of resource groups.
 */
public class HandoutsPresenter extends CourseContract.Presenter {

    @Override
    public void loadHandouts(String courseId) {
        rxManager.addSubscription(model.getResourceGroup(courseId)
                .subscribe(new RxSubscriber<SubjectResBean>(this) {
                    @Override
                    protected void handleResult(SubjectResBean subjectResBean) {
                        view.showOutline(subjectResBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
