/*
 * Declares the view, model and presenter roles for a screen that shows a class-hours list and a
 * lesson-plan list. Each list has three matching parts: a presenter request, a model call
 * returning an rx Observable, and a view method that shows the result.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.MyLivingPlanBeanWrap;

import java.util.List;

import rx.Observable;

public interface MyLivingPlayContract {
    interface View extends BaseView {
        //上课计划
        void showClassHours(List<CourseBean> bean);
        //教案列表
        void showLessonPlan(MyLivingPlanBeanWrap bean);
    }

    interface Model extends BaseModel {
        //上课计划
        Observable<List<CourseBean>> classHoursConfirmSubjectList(String subject);
        //教案列表
        Observable<MyLivingPlanBeanWrap> lessonPlanList(String courseId,String subjectId);
    }

    /**
     * The Presenter is tied to this contract's View and Model through BasePresenter's type
     * parameters. Note that requestClassHours takes a uuid, while the model's call takes a subject
     * string.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //上课计划
        public abstract void requestClassHours(String uuid);
        //获取教案列表
        public abstract void requestLessonPlan(String courseId,String subjectId);

    }
}
