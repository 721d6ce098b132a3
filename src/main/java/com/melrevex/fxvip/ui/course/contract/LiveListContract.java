/*
 * Declares the live list roles: a list fetched by page number, calendar entries for a class and
 * month, a paged list of finished lives filtered by an int type, and cancelling a reservation.
 * Each of the four presenter methods matches one model Observable and one View callback.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.bean.PageBean;

import java.util.List;

import rx.Observable;

public interface LiveListContract {

    interface View extends BaseView {

        void showMyLiveList(List<LiveCalendarBean> myLiveBeans);

        void showMyLiveCalendar(List<LiveCalendarBean> myCalendarBeans);

        void showLiveHasFinishedList(PageBean<LiveCalendarBean> myLiveBeans);

        void showCancelReserveResult(BaseBean data);

    }

    interface Model extends BaseModel {

        /**
         * Emits a plain List even though it takes a page number, while the finished list comes as
         * a PageBean.
         */
        Observable<List<LiveCalendarBean>> getMyLiveList(String params, int pageNum);

        Observable<List<LiveCalendarBean>> getMyLiveCalendarInfo(String params, String classId, String month, int type);

        Observable<PageBean<LiveCalendarBean>> getMyLiveHasFinishedList(String params, int pageNum, int type);

        /**
         * The reservation is identified by calDate and classId together rather than by one id.
         */
        Observable<BaseBean> cancelReserve(String calDate, String classId);

    }

    abstract static class Presenter extends BasePresenter<LiveListContract.View, LiveListContract.Model> {

        /**
         * Only the two paged calls take a LoadingCallBack; the calendar and cancel calls do not.
         */
        public abstract void getMyLiveList(String params, int pageNum, RxSubscriber.LoadingCallBack loadingCallBack);

        public abstract void getMyLiveCalendarInfo(String params, String classId, String month, int type);

        public abstract void getMyLiveHasFinishedList(String params, int pageNum, int type, RxSubscriber.LoadingCallBack loadingCallBack);

        public abstract void cancelReserve(String calDate, String classId);

    }

}
