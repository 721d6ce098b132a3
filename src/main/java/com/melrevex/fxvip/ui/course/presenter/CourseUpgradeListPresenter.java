package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseUpgradeBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.contract.CourseUpgradeListContract;

/**
 * Pages through the upgrade courses of a course. The caller's loading callback drives the
 * refresh/load-more state; without one the presenter's own loading dialog is used.
 */
public class CourseUpgradeListPresenter extends CourseUpgradeListContract.Presenter {

    @Override
    public void getUpgradeCourseList(String courseUuid, int page, RxSubscriber.LoadingCallBack loadingCallBack) {
        rxManager.addSubscription(model.getCourseUpgradeList(courseUuid, page)
                .subscribe(new RxSubscriber<PageBean<CourseUpgradeBean>>(loadingCallBack == null ? this : loadingCallBack) {
                    @Override
                    protected void handleResult(PageBean<CourseUpgradeBean> pageBean) {
                        view.showUpgradeCourseList(pageBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
