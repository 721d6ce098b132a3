/*
 * Declares a single live-calendar lookup. The presenter takes params and a calDate, the model
 * fetches live entries by params and a classId, and the view receives a date, a class id and the
 * list together.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.LiveCalendarBean;

import java.util.List;

import rx.Observable;

public interface LiveCalendarContract {

    interface Model extends BaseModel {

        Observable<List<LiveCalendarBean>> getLiveInfo(String params, String classId);

    }

    interface View extends BaseView {

        void showLiveCalendar(String calDate, String classId, List<LiveCalendarBean> list);

    }

    abstract class Presenter extends BasePresenter<LiveCalendarContract.View, LiveCalendarContract.Model> {

        /**
         * Its second parameter is calDate, while the model's second parameter is classId;
         * showLiveCalendar takes both.
         */
        public abstract void getLiveInfo(String params, String calDate);

    }
}
