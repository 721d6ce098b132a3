/*
 * Connects the live series screen, its presenter and its model. The presenter exposes the live
 * type and the selected subjects through setters and getters. getSeriesList pages by cursor and
 * year, while the model's getLiveSeries also needs the type and the subjects as one string.
 * Subscribing and cancelling both carry a subjectNavigation string and a series id to the model,
 * and each reports back through its own view callback.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Live series: the list filtered by year, type and subject, and subscribing to a series.
 */
public interface TeacherLiveSeriesContract {

    interface View2 extends BaseView {

        void showSeriesPage(PageBean<TeacherLiveseriesBean> pageBean);

        void onBookingSuccess(TeacherLiveBean bean);

        void onCancelSubscribeSuccess();

        /**
         * The number of series found; only a screen that shows it overrides this.
         */
        default void showCount(int count) {
        }

        /**
         * The type filter changed (1: only my subscriptions, 0: all); only a screen with that
         * filter overrides this.
         */
        default void setFilterTypeText(int type) {
        }

    }

    interface Model extends BaseModel {

        Observable<PageBean<TeacherLiveseriesBean>> getLiveSeries(int nextPage, int year, int type, String subjects);

        Observable<List<SubjectFilterBean>> getSubjectList();

        /**
         * A booking is made by classroom, name and series id. subscribeSeries takes a
         * TeacherLiveBean, and onBookingSuccess also takes one.
         */
        Observable<BaseBean> reqLiveBooking(String classroom, String name, String seriesId, String subjectNavigation);

        /**
         * Cancelling takes a string map of ids rather than a bean. onCancelSubscribeSuccess
         * carries no data back to the view.
         */
        Observable<BaseBean> cancelBooking(HashMap<String, String> map, String seriesId, String subjectNavigation);

    }

    abstract static class Presenter extends BasePresenter<View2, Model> {

        /**
         * Names its paging argument a cursor, while the model's getLiveSeries takes nextPage.
         */
        public abstract void getSeriesList(int nextCursor, int year, RxSubscriber.LoadingCallBack callback);

        public abstract void setLiveType(int type);

        public abstract int getLiveType();

        public abstract void setSelectedSubjects(List<SubjectFilterBean> subjects);

        public abstract List<SubjectFilterBean> getSelectedSubjects();

        public abstract void setSubjectCodes(String[] subjectCodes);

        /**
         * As in TeacherLiveContract, subjects arrive through an Action1 callback rather than a
         * view method.
         */
        public abstract void loadSubjects(Action1<List<SubjectFilterBean>> callback);

        public abstract void subscribeSeries(TeacherLiveBean bean, String subjectNavigation);

        public abstract void cancelSubscribeSeries(HashMap<String, String> params, String seriesId, String subjectNavigation);

    }

}
