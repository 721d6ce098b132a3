/*
 * Sets the MVP contract for the study screen, covering course lists, live-course info, agreement
 * status, course activation by code, recommendations and ads. Each Presenter load method has a
 * Model Observable that matches it, and the result is shown through the View. The course list and
 * the live info both arrive as a StudyBean.
 */
package com.melrevex.fxvip.ui.main.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.IsAgreementBean;
import com.melrevex.fxvip.bean.StudyBean;
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean;

import java.util.List;

import rx.Observable;

public interface StudyContract {
    interface View extends BaseView {
        void showActivateResult(CourseActivateResultBean result);
        /**
         * Gets the StudyBean from getMyCourseList, while showLivingInfo gets the StudyBean from
         * getMyCourseLivingInfo.
         */
        void showMyCourseList(StudyBean courses);
        void showAgreement(IsAgreementBean result);

        void showLivingInfo(StudyBean result);

        void showRecommendList(List<CourseBean> recommendList);

        void showStudyAds(AdsBean result);
    }

    interface Model extends BaseModel {
        Observable<StudyBean> getMyCourseList();
        Observable<StudyBean> getMyCourseLivingInfo();
        /**
         * The agree string is sent as given, and the IsAgreementBean result goes to showAgreement.
         */
        Observable<IsAgreementBean> getAgreeData(String agree);
        Observable<CourseActivateResultBean> getMyCourseActivate(String code);
        Observable<AdsBean> getStudyAds();
        Observable<List<CourseBean>> getMyCourseRecommendList();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadAgreement(String agree);
        /**
         * The code goes to getMyCourseActivate, and the CourseActivateResultBean comes back
         * through showActivateResult.
         */
        public abstract void activateCourse(String code);
        /**
         * showLoading lets callers, for example a silent refresh, fetch the course list without
         * showing a loading indicator.
         */
        public abstract void loadMyCourses(boolean showLoading);
        public abstract void loadLivingInfo();
        public abstract void loadRecommendList();
        public abstract void loadStudyAds();
    }
}
