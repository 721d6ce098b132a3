package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.TeachLivingDetailBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;

import java.util.HashMap;

import rx.Observable;

/**
 * A live series: its detail, and subscribing to (or leaving) the reminders of its lives.
 */
public interface SeriesLiveContract {

    interface View extends BaseView {

        void onLivingDetailLoaded(TeachLivingDetailBean livingDetail);

        /**
         * Asked by the presenter once a reminder was requested: the view subscribes with its tag.
         */
        void requestSubscribe();

        void onSubscribeSuccess();

        void onUnsubscribeSuccess();

    }

    interface Model extends BaseModel {

        Observable<TeachLivingDetailBean> getLivingData(String seriesId);

        Observable<BaseBean> reqLiveBooking(String classRoom, String name, String seriesId);

        Observable<BaseBean> cancelBooking(HashMap<String, String> ids, String seriesId);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void loadLivingDetail(String seriesId);

        public abstract void addReminder(TeacherLiveBean tag);

        public abstract void subscribe(View view, TeacherLiveBean tag);

        public abstract void unsubscribe(HashMap<String, String> params, String seriesId);

    }

}
