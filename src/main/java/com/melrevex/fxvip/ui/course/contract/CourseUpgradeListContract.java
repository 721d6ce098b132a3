/*
 * Joins the upgrade list screen, its presenter and its model. The presenter takes a course uuid
 * and a page number, the model fetches that page, and the view receives the whole PageBean, so it
 * can read the paging data along with the items.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseUpgradeBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

/**
 * The courses a bought course can be upgraded to, page by page.
 */
public interface CourseUpgradeListContract {

    interface IView extends BaseView {

        void showUpgradeCourseList(PageBean<CourseUpgradeBean> pageBean);

    }

    interface Model extends BaseModel {

        Observable<PageBean<CourseUpgradeBean>> getCourseUpgradeList(String subId, int page);

    }

    abstract static class Presenter extends BasePresenter<IView, Model> {

        /**
         * The caller names the course as courseUuid, while the model's parameter is named subId.
         * The page number has the same int type on both sides.
         */
        public abstract void getUpgradeCourseList(String courseUuid, int page, RxSubscriber.LoadingCallBack loadingCallBack);

    }

}
