package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.SelectSchoolBody;
import com.melrevex.fxvip.bean.body.VideoBody;

import rx.Observable;

/**
 * The outline of a bought course (chapters, sections, lessons): its videos, the watch progress of
 * offline videos, the class group and, for directional courses, the school choice.
 */
public interface OutlineContract {

    interface OutlineView extends BaseView {

        void onCourseStepLoaded(CourseStepBean courseStepBean);

        void onVideoInfoLoaded(VideoInfoBean videoInfoBean);

        void onSocialLoaded(SocialBean socialBean);

        /**
         * The class group could not be had.
         */
        default void onSocialFailed(SocialBean socialBean) {
        }

        /**
         * The directional school was chosen; the answer carries the school's class group.
         */
        default void onSchoolSelected(SocialBean socialBean) {
        }

        /**
         * The outline changed on the server (an offline progress was sent): load it again.
         */
        default void reload() {
        }

    }

    interface Model extends BaseModel {

        Observable<CourseStepBean> getDirectionList(String courseId, String subjectId);

        Observable<SocialBean> getGroup(String courseId, String subjectId);

        Observable<CourseStepBean> getOutlineList(String courseId, String subjectId);

        Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo);

        Observable<SocialBean> submitSchool(String courseId, String subjectId, SelectSchoolBody selectSchoolBody);

        Observable<BaseBean> uploadVideoTime(String courseId, String subjectId, String sectionId, VideoBody body, String schoolCode);

    }

    abstract static class Presenter extends BasePresenter<OutlineView, Model> {

        public abstract void getCourseStep(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId);

        public abstract void getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo);

        public abstract void uploadVideoRecord(String courseId, String subjectId, String sectionId, VideoBody body, String schoolCode);

        public abstract void getSocialGroup(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId);

        public abstract void selectSchool(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId, SelectSchoolBody body);

    }

}
