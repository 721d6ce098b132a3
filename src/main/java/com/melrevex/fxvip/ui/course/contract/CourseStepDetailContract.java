package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.VideoBody;

import rx.Observable;

/**
 * Step list for a course, video info, and upload of the playback position.
 */
public interface CourseStepDetailContract {

    interface Model extends BaseModel {
        /**
         * 课程列表
         */
        Observable<CourseStepBean> getCourseStepDetail(String courseId, String classId, String subjectId);
        /**
         * 获取视频信息接口
         *
         * @return
         */
        Observable<VideoInfoBean> getVideoInfo(String courseId, String classId, String subjectId,
                                               String chapterId, String sectionId, String status, String grade, String model, String credential);
        /**
         * 更新当前位置（秒）
         *
         * @param classId
         * @param chapterId
         * @param section_id
         */
        Observable<BaseBean> uploadVideoTime(String classId, String chapterId, String section_id, VideoBody body,String subjectId);

    }

    interface View extends BaseView {
        void showCourseStepDetail(CourseStepBean bean);

        void showVideoInfo(VideoInfoBean data);

        void hideLoading();

    }

    /**
     * Implicitly static because it is declared inside an interface. getCourseStepDetail takes the
     * LoadingCallBack first and type in the third slot, where the Model takes subjectId.
     */
    abstract class Presenter extends BasePresenter<CourseStepDetailContract.View, CourseStepDetailContract.Model> {
        /**
         * 课程列表
         *
         * @param courseId
         */
        public abstract void getCourseStepDetail(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String classId, String type);
        /**
         * 获取视频信息接口
         *
         * @param courseId
         * @param classId
         * @param subjectId
         * @param chapterId
         */
        public abstract void getVideoInfo2(String courseId, String classId, String
                subjectId, String chapterId, String sectionId, String status, String grade, String model, String credential);
        /**
         * 更新当前位置（秒）
         *
         * @param classId
         * @param chapterId
         * @param sectionId
         * @param body
         * @param subjectId
         */
        public abstract void uploadVideoTime3(String classId, String chapterId, String sectionId, VideoBody body, String subjectId);

    }

}
