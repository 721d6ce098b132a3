/*
 * Presenter for the school-related pickers. Four lookups (departments, majors, schools filtered by
 * exam and target, and school targets by type) each call the model with a keyword or type and
 * deliver the unwrapped list. All four send their results to the same view method, showSchools, so
 * the call alone does not tell the view which lookup produced the list. Each subscription is
 * registered with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.ui.mine.contract.SchoolContract;

import java.util.List;

import rx.Subscription;

/**
 * 学校选择screen 数据控制类
 */

public class SchoolPresenter extends SchoolContract.Presenter {
    @Override
    public void getDepartment(String keyword) {
        Subscription rxSubscription = model.getDepartment( keyword)
                .subscribe(new RxSubscriber<BaseBean<List<CustomBean>>>(this) {
                    @Override
                    protected void handleResult( BaseBean<List<CustomBean>> listBaseBean) {
                        // Only the data list reaches the view; the BaseBean code and message are
                        // dropped on success.
                        view.showSchools(listBaseBean.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        // Errors from every lookup show only the message as a toast; the code is
                        // ignored.
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getMajor(String keyword) {
        // Majors, like departments, are looked up by keyword alone.
        Subscription rxSubscription = model.getMajor(keyword)
                .subscribe(new RxSubscriber<BaseBean<List<CustomBean>>>(this) {
                    @Override
                    protected void handleResult( BaseBean<List<CustomBean>> listBaseBean) {
                        view.showSchools(listBaseBean.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getSchool(String keyword, String exam, String target) {
        // All three arguments are passed to the model in the same order.
        Subscription rxSubscription = model.getSchool(keyword, exam, target)
                .subscribe(new RxSubscriber<BaseBean<List<CustomBean>>>(this) {
                    @Override
                    protected void handleResult( BaseBean<List<CustomBean>> listBaseBean) {
                        view.showSchools(listBaseBean.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getSchoolTarget(String type) {
        // Unlike the other lookups, this one takes a type rather than a keyword.
        Subscription rxSubscription = model.getSchoolTarget( type)
                .subscribe(new RxSubscriber<BaseBean<List<CustomBean>>>(this) {
                    @Override
                    protected void handleResult( BaseBean<List<CustomBean>> listBaseBean) {
                        view.showSchools(listBaseBean.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
