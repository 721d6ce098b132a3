/*
 * Loads two things for a course's class-hour confirmation: the confirmation list for a course and
 * subject class id, and the course's subject list. Each result goes straight to its own view
 * method. The presenter serves as loading callback, and failures appear as short toasts.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.ui.course.contract.CourseConfirmContract;

import java.util.List;

public class CourseConfirmPresenter extends CourseConfirmContract.Presenter {

    @Override
    public void classHoursConfirmList(String course_id, String subject_class_id) {
        // subject_class_id is passed through untouched alongside course_id. The model already
        // delivers the result packed as a ClassHoursConfirmBeanWrap, so no conversion happens
        // here.
        rxManager.addSubscription(model.classHoursConfirmList(course_id, subject_class_id)
                .subscribe(new RxSubscriber<ClassHoursConfirmBeanWrap>(this) {
                    @Override
                    protected void handleResult(ClassHoursConfirmBeanWrap result) {
                        view.showClassHoursConfirm(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }


    @Override
    public void classHoursConfirmSubjectList(String course_id) {
        // The subject list arrives as a plain List of CourseBean and is shown as is.
        rxManager.addSubscription(model.classHoursConfirmSubjectList(course_id)
                .subscribe(new RxSubscriber<List<CourseBean>>(this) {
                    @Override
                    protected void handleResult(List<CourseBean> result) {
                        view.showSubjectList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
