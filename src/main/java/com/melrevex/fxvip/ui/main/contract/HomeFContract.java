/*
 * Sets the MVP contract for the home screen. Presenter implementations call the Model's Observable
 * methods and pass the results to the View's show methods. Several pairs share their result type:
 * getProCourseList feeds showProCourses, getOpenCourses feeds showOpenCourses, and getIsShowPop
 * feeds showPopup. BasePresenter is tied to this View and Model.
 */
package com.melrevex.fxvip.ui.main.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BannerBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.HomeShowPopupBean;
import com.melrevex.fxvip.bean.HomeYearBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.ProCourseBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface HomeFContract {
    interface View extends BaseView {
        void showTeacherLives(List<TeacherLiveBean> datas);
        void showProCourses(PageBean<ProCourseBean> datas);
        void showAds(AdsBean result);

        void showBanners(List<BannerBean> datas);
        void showHotwords(List<HotwordBean> result);
        void showHomeYear(HomeYearBean result);

        void showOpenCourses(PageBean<CourseBean> result);
        void showPopup(HomeShowPopupBean result);
    }

    interface Model extends BaseModel {
        /**
         * Returns a TagEntity rather than a typed bean, so the caller has to unpack it before
         * handing data to the View.
         */
        Observable<TagEntity> fetchData();

        /**
         * Booking and cancelling both return only a BaseBean, and the Presenter declares no
         * methods for them.
         */
        Observable<BaseBean> reqLiveBooking(String liveId, String id, String code, String appointmentWay);

        Observable<BaseBean> cancelBooking(HashMap<String, String> arrayMap, String liveId, String id);

        Observable<AdsBean> getPopupAds(int position);

        Observable<TagEntity> reqRefreshData(int data) ;

        /**
         * loadProCourseList takes no page number, so the Presenter implementation chooses the page
         * passed here.
         */
        Observable<PageBean<ProCourseBean>> getProCourseList(int categoryId, int page);

        Observable<HomeShowPopupBean> getIsShowPop();

        Observable<PageBean<CourseBean>> getOpenCourses(int page, int size);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadData() ;
        public abstract void refreshData(int data) ;

        /**
         * The LoadingCallBack lets the caller follow the request's loading state through
         * RxSubscriber.
         */
        public abstract void loadProCourseList(int categoryId, RxSubscriber.LoadingCallBack loadingCallBack);

        public abstract void loadPopupAds(int position);

        public abstract void loadShowPopup();

        /**
         * page and size are passed straight to getOpenCourses, and the result reaches
         * showOpenCourses.
         */
        public abstract void loadOpenCourses(int page, int size, RxSubscriber.LoadingCallBack callBack);

    }
}
