/*
 * Presenter for the exam-info screen. It loads the coupon-course check, the gift course, preload
 * data and years, and it sends coupon claims, course claims, give-ups and exam-info edits. Each is
 * one model request whose result goes to its own view callback. All subscriptions are registered
 * with rxManager, and the class has no fields, so requests do not depend on one another's order.
 * Errors go to a toast, except for the coupon check, which reports failure through a separate
 * status callback.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.bean.OwnedBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import com.melrevex.fxvip.bean.entity.Container;
import com.melrevex.fxvip.ui.mine.contract.ExamInfoAContract;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * 考试信息screen 数据控制类
 */

public class ExamInfoAPresenter extends ExamInfoAContract.Presenter {
    @Override
    public void loadExamInfo() {
        // Success and failure use different view methods: onCouponCourseChecked receives the
        // OwnedBean, while failure goes to showCouponCourseStatus, so the view must implement both
        // paths.
        Subscription rxSubscription = model.checkCouponCourse()
                .subscribe(new RxSubscriber<OwnedBean>(this) {
                    @Override
                    protected void handleResult( OwnedBean bookBeans) {
                        // 把检查结果回调给View
                        view.onCouponCourseChecked(bookBeans);
                    }

                    // The code and msg are dropped here, and no toast is shown for this request.
                    @Override
                    protected void showError(int code,String msg) {
                        // 失败时传入 null
                        view.showCouponCourseStatus(null);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getCoupon(String certificateAppUserCode) {
        // Claiming a coupon reports back through onCourseResult with the raw BaseBean.
        Subscription rxSubscription = model.getCoupon( certificateAppUserCode)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        view.onCourseResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getCourse(String certificateAppUserCode) {
        // Success of this request is delivered to onGiveUpResult with the raw BaseBean.
        Subscription rxSubscription = model.getCourse(certificateAppUserCode)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        view.onGiveUpResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getGiftCourse() {
        Subscription rxSubscription = model.getGiftCourse()
                .subscribe(new RxSubscriber<ExamCompleteGiftCourseBean>(this) {
                    @Override
                    protected void handleResult( ExamCompleteGiftCourseBean bookBeans) {
                        // The gift-course bean is passed unwrapped, with no BaseBean envelope.
                        view.showGiftCourse(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getPreloadInfo() {
        Subscription rxSubscription = model.getPreloadInfo()
                .subscribe(new RxSubscriber<Container>(this) {
                    @Override
                    protected void handleResult( Container bookBeans) {
                        // The Container is read by position: slot 0 must hold the grade list and
                        // slot 1 the UserExamInfoBean. This slot order is a contract with the
                        // model that packs the Container.
                        List grades = bookBeans.getValue(0);
                        UserExamInfoBean bean = bookBeans.getValue(1);
                        // Grades and exam info reach the view together in one call, so it never
                        // receives one without the other.
                        view.showGrades(grades, bean);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getYears() {
        Subscription rxSubscription = model.getYears()
                .subscribe(new RxSubscriber<List<String>>(this) {
                    @Override
                    protected void handleResult( List<String> bookBeans) {
                        // The year strings are passed on as received; nothing here sorts or
                        // filters them.
                        view.showYears(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void giveUpCouponCourse() {
        Subscription rxSubscription = model.giveUpCouponCourse()
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        // Giving up the coupon course reports through onCouponResult with the raw
                        // BaseBean.
                        view.onCouponResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void modifyUserExamInfo(HashMap<String, Object> jsonElement) {
        // The edited fields are sent as a key-value map. The success response is the updated
        // UserExamInfoBean, which is shown directly rather than reloaded.
        Subscription rxSubscription = model.modifyUserExamInfo(jsonElement)
                .subscribe(new RxSubscriber<UserExamInfoBean>(this) {
                    @Override
                    protected void handleResult( UserExamInfoBean bookBeans) {
                        view.showUserExamInfo(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
