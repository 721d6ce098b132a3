/*
 * Declares a two-step class-hours confirmation lookup: a course's subject list, then the
 * confirmation list for one subject of that course. Each presenter call matches one model
 * Observable, and results return through showSubjectList and showClassHoursConfirm. The second
 * call adds a subjectId to the same courseId.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap;
import com.melrevex.fxvip.bean.CourseBean;

import java.util.List;

import rx.Observable;

/**
 * 文件描述：课时确认页面（选择科目）
 */
public interface CourseConfirmContract {

    interface Model extends BaseModel {

        /**
         * 课时确认（选择科目）
         */
        Observable<List<CourseBean>> classHoursConfirmSubjectList(String courseId);

        /**
         * 课时确认页面课程列表
         */
        Observable<ClassHoursConfirmBeanWrap> classHoursConfirmList(String courseId, String subjectId);

    }

    interface View extends BaseView {

        /**
         * 科目列表
         *
         * @param classHoursConfirmSubjectBeans
         */
        void showSubjectList(List<CourseBean> classHoursConfirmSubjectBeans);

        /**
         * 课时确认详情
         *
         * @param data
         */
        void showClassHoursConfirm(ClassHoursConfirmBeanWrap data);

    }

    /**
     * Written without static, yet a class declared inside an interface is implicitly static, so it
     * needs no outer instance.
     */
    abstract class Presenter extends BasePresenter<CourseConfirmContract.View, CourseConfirmContract.Model> {

        /**
         * 获取确认课时科目列表
         *
         * @param courseId
         */
        public abstract void classHoursConfirmSubjectList(String courseId);

        /**
         * 课时确认详情
         *
         * @param courseId
         */
        public abstract void classHoursConfirmList(String courseId, String subjectId);

    }


}
