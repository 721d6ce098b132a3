/*
 * Declares the search page roles. The view has four show callbacks, for ads, hot words, paged
 * course results and consult info. The model returns a TagEntity from fetchData, a paged course
 * search, a PasswordCodeBean for the header by grade, and a BaseBean for a hot-word click count.
 * No View callback takes a TagEntity or a PasswordCodeBean directly.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PasswordCodeBean;
import com.melrevex.fxvip.bean.SearchConsultBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.List;

import rx.Observable;

public interface CourseSearchAContract {

    interface View extends BaseView {

        void showAds(List<AdsBean> adsBeans);

        void showHotwords(List<HotwordBean> hotwordBeans);

        void showCourseSearchResult(PageBean<CourseBean> list);

        void showSearchConsult(SearchConsultBean searchConsultBean);

    }

    interface Model extends BaseModel {

        Observable<TagEntity> fetchData();

        /**
         * grade is an int here while getSearchHeader takes it as a String.
         */
        Observable<PageBean<CourseBean>> getCourseSearch(String params, int pageNum, int grade);

        Observable<PasswordCodeBean> getSearchHeader(String grade);

        Observable<BaseBean> countHotWordClick(String hotWordId);

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

        /**
         * Counterpart of the model's fetchData; it takes no arguments and no loading callback.
         */
        public abstract void fetchData2();

        public abstract void getCourseSearch(String params, int pageNum, int grade, RxSubscriber.LoadingCallBack loadingCallBack);

        public abstract void getSearchHeader(String grade);

        /**
         * No View callback takes the BaseBean this request returns.
         */
        public abstract void countHotWordClick(String hotWordId);

    }

}
