/*
 * Loads two things for a live-course screen: the class hours for an id, and a lesson plan for an
 * id and a module. Each request's subscription goes into rxManager. Results go to a matching view
 * method, and failures show the message as a toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.MyLivingPlanBeanWrap;
import com.melrevex.fxvip.ui.course.contract.MyLivingPlayContract;

import java.util.List;

public class MyLivingPlayPresenter extends MyLivingPlayContract.Presenter {
    @Override
    public void requestClassHours(String id) {
        rxManager.addSubscription(model.classHoursConfirmSubjectList(id)
                .subscribe(new RxSubscriber<List<CourseBean>>(this) {
                    @Override
                    protected void handleResult(List<CourseBean> courseBeans) {
                        view.showClassHours(courseBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }

    @Override
    public void requestLessonPlan(String id, String modularId) {
        // Unlike requestClassHours, the result here is a single MyLivingPlanBeanWrap object, which
        // the view gets unchanged.
        rxManager.addSubscription(model.lessonPlanList(id, modularId)
                .subscribe(new RxSubscriber<MyLivingPlanBeanWrap>(this) {
                    @Override
                    protected void handleResult(MyLivingPlanBeanWrap lessonPlanList) {
                        view.showLessonPlan(lessonPlanList);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }
}
