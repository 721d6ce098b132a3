/*
 * Pairs a view that receives a SubjectResBean outline with a model that fetches one in three ways,
 * and a presenter whose only operation is loadHandouts(courseId).
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.SubjectResBean;

import java.util.Date;

import rx.Observable;

/**
 * Course handouts: the resource outline of a course, to browse and download.
 */
public interface CourseContract {

    interface View2 extends BaseView {

        void showOutline(SubjectResBean bean);

    }

    interface Model extends BaseModel {

        Observable<SubjectResBean> getResourceGroup(String courseId);

        Observable<SubjectResBean> getSubjectRes(String courseId, String subjectId);

        /**
         * The one-to-one variant is the only query that also takes the course name and a Date
         * deadline.
         */
        Observable<SubjectResBean> getOTORes(String courseId, String courseName, String subjectId, Date deadline);

    }

    abstract static class Presenter extends BasePresenter<View2, Model> {

        public abstract void loadHandouts(String courseId);

    }

}
