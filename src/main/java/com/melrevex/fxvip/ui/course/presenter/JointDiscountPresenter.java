/*
 * Two requests back the joint-discount screen. getJointInfo loads the groups of a course, and
 * calcJointDiscount prices a selection from an activity name and the chosen course ids. Each keeps
 * its subscription in rxManager. Each failure both toasts the message and calls a matching failure
 * method of the view with code and message.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.JointInfoBean;
import com.melrevex.fxvip.ui.course.contract.JointDiscountContract;

/**
 * Joint discount: loads the groups of a course and prices each selection. A failure goes back to
 * the view with the server's code, which undoes the last choice or closes the screen.
 */
public class JointDiscountPresenter extends JointDiscountContract.Presenter {

    @Override
    public void getJointInfo(String courseId) {
        rxManager.addSubscription(model.getJointInfo(courseId)
                .subscribe(new RxSubscriber<JointInfoBean>(this) {
                    @Override
                    protected void handleResult(JointInfoBean info) {
                        view.onJointInfo(info);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                        // onJointInfoFailed receives the same code and message as the toast, so
                        // the view can choose what to do from the code alone.
                        view.onJointInfoFailed(code, msg);
                    }
                }));
    }

    @Override
    public void calcJointDiscount(String activityName, String courseIds) {
        // courseIds arrives as one string and goes to selectJointCourse untouched, so its format
        // is whatever the caller builds.
        rxManager.addSubscription(model.selectJointCourse(activityName, courseIds)
                .subscribe(new RxSubscriber<JointDiscountResultBean>(this) {
                    @Override
                    protected void handleResult(JointDiscountResultBean result) {
                        view.onDiscountResult(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                        // onDiscountError gets the code, so the view can undo the selection that
                        // failed to price.
                        view.onDiscountError(code, msg);
                    }
                }));
    }
}
