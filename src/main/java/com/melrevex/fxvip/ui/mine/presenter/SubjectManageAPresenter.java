/*
 * Presenter for subject management. It loads the user's business courses and saves an edited list
 * back, registering both subscriptions with rxManager. Loading gives the list to the view, while
 * saving only signals success; both paths toast the error message on failure.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessCourseBean;
import com.melrevex.fxvip.ui.mine.contract.SubjectManageAContract;

import java.util.List;

import rx.Subscription;

/**
 * 科目管理screen 数据控制类
 */

public class SubjectManageAPresenter extends SubjectManageAContract.Presenter {

    @Override
    public void getUserBusinessCourse() {
        Subscription rxSubscription = model.getUserBusinessCourse()
                .subscribe(new RxSubscriber<List<BusinessCourseBean>>(this) {
                    @Override
                    protected void handleResult( List<BusinessCourseBean> courses) {
                        // The courses reach the view as received, without any envelope.
                        view.showUserBusinessCourses(courses);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void editUserBusinessCourse(List<BusinessCourseBean> courses) {
        // The whole edited list is sent in one request, not one request per course.
        Subscription rxSubscription = model.editUserBusinessCourse(courses)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean booleanBaseBean) {
                        // The response body is not read; reaching handleResult is treated as
                        // success.
                        view.onEditSuccess();
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
