/*
 * Declares the roles for an exam-info screen that edits the user's exam details, lists years,
 * redeems a coupon code and handles a gift or coupon course. The Model exposes each request as an
 * Observable, the Presenter triggers them through void methods, and the View receives typed
 * results through its show and on callbacks.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ExamCompleteGiftCourseBean;
import com.melrevex.fxvip.bean.GradeWrapperBean;
import com.melrevex.fxvip.bean.OwnedBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import com.melrevex.fxvip.bean.entity.Container;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface ExamInfoAContract {

    interface View extends BaseView {
        /**
         * Takes grades alongside a UserExamInfoBean; no Model method in this contract returns
         * GradeWrapperBean.
         */
        void showGrades(List<GradeWrapperBean.GradeBean> grades, UserExamInfoBean userExamInfo);

        void showYears(List<String> years);

        void showUserExamInfo(UserExamInfoBean userExamInfo);

        void onCouponResult(BaseBean result);

        void onGiveUpResult(BaseBean result);

        void onCourseResult(BaseBean result);

        void showGiftCourse(ExamCompleteGiftCourseBean result);

        void showCouponCourseStatus(OwnedBean result);

        void onCouponCourseChecked(OwnedBean result);
    }

    interface Model extends BaseModel {
        Observable<List<String>> getYears();

        /**
         * Takes a map of field names to values and answers with a UserExamInfoBean, the type
         * showUserExamInfo takes.
         */
        Observable<UserExamInfoBean> modifyUserExamInfo(HashMap<String, Object> param);

        Observable<BaseBean> getCoupon(String code);

        /**
         * The Presenter declares no checkCouponCourse of its own, and OwnedBean results fit either
         * showCouponCourseStatus or onCouponCourseChecked.
         */
        Observable<OwnedBean> checkCouponCourse();

        Observable<BaseBean> giveUpCouponCourse();

        Observable<BaseBean> getCourse(String ut);

        Observable<ExamCompleteGiftCourseBean> getGiftCourse();

        /**
         * Returns a Container, a type no View callback takes, and loadExamInfo has no Model
         * counterpart.
         */
        Observable<Container> getPreloadInfo();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getYears();

        public abstract void modifyUserExamInfo(HashMap<String, Object> param);


        public abstract void getCoupon(String code);

        public abstract void giveUpCouponCourse();

        public abstract void getCourse(String ut);

        public abstract void getGiftCourse();

        public abstract void getPreloadInfo();

        public abstract void loadExamInfo();
    }
}
