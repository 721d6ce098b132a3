/*
 * Declares three live-reservation requests: a course's subjects, reservation info for a class,
 * stage and subject, and confirming an event with its periods. The view gets the subject and info
 * lists. A confirmation ends in onReserveSuccess or onReserveFailed.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveReserveBean;
import com.melrevex.fxvip.bean.PeriodsBody;
import com.melrevex.fxvip.bean.ReserveSubjectBean;

import java.util.List;

import rx.Observable;

public interface LiveReserveContract {
    interface Model extends BaseModel {

        Observable<List<ReserveSubjectBean>> getLiveSubject(String courseId);

        /**
         * The argument order is classId, stageId, subjectId, courseId. The Presenter's
         * getLiveReserveInfo starts with stageId, classId instead.
         */
        Observable<List<LiveReserveBean>> getLiveReserveInfo(String classId, String stageId, String subjectId, String courseId);

        Observable<BaseBean> confirmReserve(String eventId, PeriodsBody periods);

    }

    interface View extends BaseView {

        void showLiveSubjects(List<ReserveSubjectBean> list);

        void showLiveReserveInfo(List<LiveReserveBean> list);

        void onReserveSuccess();

        /**
         * Failure carries an int code and a message, while success carries nothing.
         */
        void onReserveFailed(int code, String msg);

    }

    abstract static class Presenter extends BasePresenter<LiveReserveContract.View, LiveReserveContract.Model> {

        /**
         * The single argument is named params here and courseId in the model.
         */
        public abstract void getLiveSubject(String params);

        /**
         * The last argument is named params here and courseId in the model.
         */
        public abstract void getLiveReserveInfo(String stageId, String classId, String subjectId, String params);

        public abstract void confirmReserve(String eventId, PeriodsBody periods);

    }
}
