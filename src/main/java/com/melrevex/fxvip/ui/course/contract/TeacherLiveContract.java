/*
 * Connects the recent public lives screen to its presenter and model. The presenter exposes its
 * filter (type, time range, selected subjects and subject codes) through setters and getters.
 * refresh, loadMore and reload take only a year, while every model list call also needs type,
 * subjects and time range. The view's three list methods line up with the three tags emitted by
 * getPreloadData, and ended lives past the first page come from a separate paged call.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Recent public lives: live now, coming soon and ended, filtered by year, type, time and subject.
 */
public interface TeacherLiveContract {

    interface View extends BaseView {

        void showLiving(List<TeacherLiveBean> list);

        void showPrepare(List<TeacherLiveBean> list);

        void showRecommend(PageBean<TeacherLiveBean> pageBean);

        /**
         * Called once all three lists of a refresh have arrived.
         */
        void updateEmptyView();

        void setFilterTime(String text);

        /**
         * Takes an int state, while setFilterTime takes display text.
         */
        void setFilterType(int state);

        void onBookSuccess(TeacherLiveBean item);

    }

    interface Model extends BaseModel {

        /**
         * The three lists as TagEntity, tagged "2" (live now), "1" (coming soon) and "3" (ended,
         * first page).
         */
        Observable<TagEntity> getPreloadData(int type, int year, String subjects, String timeRange);

        Observable<List<SubjectFilterBean>> getSubjectList();

        /**
         * Pages the ended lives beyond the first, since getPreloadData already carries page one.
         * loadMore names its argument a cursor, while the model takes a page number.
         */
        Observable<PageBean<TeacherLiveBean>> getTeacherLiveEndList(int nextPage, int type, int year, String subjects, String timeRange);

        /**
         * Fetches only the coming soon list, with the same four filters as getPreloadData.
         */
        Observable<List<TeacherLiveBean>> reqRefreshTeacherLivePrepare(int type, int year, String subjects, String timeRange);

        /**
         * Returns a raw Observable, so the item type is not fixed here. bookLive takes the bean
         * being booked, and onBookSuccess takes a TeacherLiveBean back.
         */
        Observable reqLiveBooking(String classroom, String name, String subjectNavigation);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        public abstract void setType(int type);

        public abstract int getType();

        /**
         * Start and end are stored as Calendar values and read back separately through the two
         * getters below.
         */
        public abstract void setTimeRange(Calendar startTime, Calendar endTime);

        public abstract Calendar getStartTime();

        public abstract Calendar getEndTime();

        public abstract void setSelectedSubjects(List<SubjectFilterBean> subjects);

        public abstract List<SubjectFilterBean> getSelectedSubjects();

        /**
         * Subject codes arrive as a plain array, separate from the list of selected
         * SubjectFilterBean objects set above.
         */
        public abstract void setSubjectCodes(String[] subjectCodes);

        /**
         * Delivers the subjects to an Action1 callback instead of a view method, so the caller
         * decides where the list goes.
         */
        public abstract void loadSubjects(Action1<List<SubjectFilterBean>> callback);

        public abstract void refresh(int year, RxSubscriber.LoadingCallBack callback);

        public abstract void loadMore(int nextCursor, int year, RxSubscriber.LoadingCallBack callback);

        public abstract void reload(int year);

        public abstract void bookLive(TeacherLiveBean bean, String subjectNavigation);

    }

}
