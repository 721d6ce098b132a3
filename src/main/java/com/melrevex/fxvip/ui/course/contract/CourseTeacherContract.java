/*
 * Ties a teacher video screen to its model. The view receives one VideoInfoBean per request, and
 * the model can fetch it two ways: by a single id, or by the full course, chapter and section set.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.VideoInfoBean;

import rx.Observable;

/**
 * The teachers of a course and their introduction videos.
 */
public interface CourseTeacherContract {

    interface CourseTeacherView extends BaseView {

        void onVideoInfo(VideoInfoBean videoInfoBean);

    }

    interface Model extends BaseModel {

        Observable<VideoInfoBean> getVideoInfo(String id);

        /**
         * Takes the same nine arguments, in the same order, as the video call of OutlineContract's
         * model.
         */
        Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo);

    }

    /**
     * Declares no methods beyond those inherited from BasePresenter.
     */
    abstract static class Presenter extends BasePresenter<CourseTeacherView, Model> {
    }

}
