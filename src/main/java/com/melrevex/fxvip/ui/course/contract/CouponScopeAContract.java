/*
 * Declares one paged course-list request. The presenter takes a params string, a page number and a
 * loading callback, the model returns the page as an Observable, and the view receives it through
 * showCourseList.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

public interface CouponScopeAContract {
    interface Model extends BaseModel {

        Observable<PageBean<CourseBean>> getCourseList(String params, int pageNum);

    }

    interface View extends BaseView {

        void showCourseList(PageBean<CourseBean> courseList);

    }

    abstract static class Presenter extends BasePresenter<CouponScopeAContract.View, CouponScopeAContract.Model> {

        /**
         * Unlike the model call, this also takes a LoadingCallBack.
         */
        public abstract void getCourseList(String params, int pageNum, RxSubscriber.LoadingCallBack loadingCallBack);

    }
}
