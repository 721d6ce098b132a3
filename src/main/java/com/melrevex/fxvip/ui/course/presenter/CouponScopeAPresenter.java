/*
 * Loads the courses a coupon applies to, one page at a time, and hands each page to the view. A
 * failed request shows its message as a short toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.contract.CouponScopeAContract;

public class CouponScopeAPresenter extends CouponScopeAContract.Presenter {
    @Override
    public void getCourseList(String couponId, int page, RxSubscriber.LoadingCallBack loadingCallBack) {
        // When no loading callback is given, the presenter itself takes that role.
        rxManager.addSubscription(model.getCourseList(couponId, page)
                .subscribe(new RxSubscriber<PageBean<CourseBean>>(loadingCallBack == null ? this : loadingCallBack) {
                    @Override
                    protected void handleResult(PageBean<CourseBean> result) {
                        view.showCourseList(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
