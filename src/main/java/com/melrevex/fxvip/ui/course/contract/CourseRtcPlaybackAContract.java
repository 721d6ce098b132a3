package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean2;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.entity.TorlevoRtcMessage;

import rx.Observable;

/**
 * Chat replay for a recorded class, plus upload of the playback position.
 */
public interface CourseRtcPlaybackAContract {

    interface View extends BaseView {

        /**
         * 展示课堂聊天回放list
         * @param rtcMessages 课堂聊天
         */
        void showRtcRecordMessages(PageBean2<TorlevoRtcMessage> rtcMessages);

    }

    /**
     * In uploadVideoTime, subjectId comes after body, not next to the other ids. The positional
     * Strings are easy to swap by mistake.
     */
    interface Model extends BaseModel {

        /**
         * 获取课堂聊天回放list
         *
         * @param courseId  课程id
         * @param vid       保利威识别码
         * @return 课堂聊天
         */
        Observable<PageBean2<TorlevoRtcMessage>> getRtcRecordMessages(String courseId, String vid);

        /**
         * 更新当前位置（秒）
         *
         * @param classId
         * @param chapterId
         * @param section_id
         * @param subjectId
         * @param body
         */
        Observable<BaseBean> uploadVideoTime(String classId, String chapterId, String section_id, VideoBody body, String subjectId);

    }

    /**
     * Implicitly static because it is declared inside an interface. The same argument order as
     * uploadVideoTime applies to uploadVideoTime2.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * 获取课堂聊天回放list
         */
        public abstract void getRtcRecordMessages(String courseId, String vid, RxSubscriber.LoadingCallBack loadingCallBack);

        /**
         * 更新当前位置（秒）
         * @param classId
         * @param chapterId
         * @param sectionId
         * @param body
         * @param subjectId
         */
        public abstract void uploadVideoTime2(String classId, String chapterId, String sectionId, VideoBody body, String subjectId);

    }

}
