package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.SearchLiveBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveItem;

import rx.Observable;

/**
 * Live search: recent lives and live series matching a keyword, and booking a found live.
 */
public interface TeacherLiveSearchContract {

    interface View2 extends BaseView {

        void showSearchLive(SearchLiveBean searchBean);

        /**
         * The live was booked.
         */
        void showTeacherLive(TeacherLiveBean live);

    }

    interface Model extends BaseModel {

        Observable reqLiveBooking(String classroom, String name);

        Observable<SearchLiveBean> search(String keyword, String subjectId);

    }

    abstract static class Presenter extends BasePresenter<View2, Model> {

        public abstract void searchLive(String keyword, String subjectId);

        /**
         * Books the live of a search result.
         */
        public abstract void bindAdapter(TeacherLiveItem item);

    }

}
