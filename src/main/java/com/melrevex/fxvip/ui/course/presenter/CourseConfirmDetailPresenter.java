/*
 * Shows and submits the class-hour confirmation detail of one course. One call fetches the detail
 * for course_id; the other posts a parameter map and returns the server's reply to the view. Both
 * use the presenter as loading callback and report failures as short toasts.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ClassHoursConfirmDetailBean;
import com.melrevex.fxvip.ui.course.contract.CourseConfirmDetailContract;

import java.util.Map;

public class CourseConfirmDetailPresenter extends CourseConfirmDetailContract.Presenter {


    @Override
    public void queryClassHoursConfirmDetailBean(String course_id) {
        rxManager.addSubscription(model.queryClassHoursConfirmDetailBean(course_id)
                .subscribe(new RxSubscriber<ClassHoursConfirmDetailBean>(this) {
                    @Override
                    protected void handleResult(ClassHoursConfirmDetailBean result) {
                        view.showClassHoursConfirmDetail(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void submitClassHoursConfirm(Map<String, Object> params) {
        // params goes to the model exactly as given. The presenter adds no keys, so the caller
        // must supply everything the submission needs.
        rxManager.addSubscription(model.submitClassHoursConfirm(params)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean result) {
                        view.showSubmitResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
