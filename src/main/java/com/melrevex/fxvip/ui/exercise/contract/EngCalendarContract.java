/*
 * Binds the three parts of the calendar screen: the presenter's onStart triggers the model's
 * single request, and its result goes to showCalendarData on the view.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.EngCalendarBean;

import rx.Observable;

/**
 * English practice calendar: the days studied since the start date.
 */
public interface EngCalendarContract {

    interface View extends BaseView {

        void showCalendarData(EngCalendarBean bean);

    }

    interface Model extends BaseModel {

        Observable<EngCalendarBean> reqEngCalendarInfo();

    }

    /**
     * Typed on this contract's own View and Model.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void onStart();

    }

}
