/*
 * Declares the collection list roles: load the user's collected items, send a collect request,
 * report a playback position, and fetch video info. The presenter's reqCollectVideo adds an int
 * pos that the model call lacks. updateCollectState takes a position and a success flag.
 * uploadVideoTime4 and getVideoInfo3 match the model's uploadVideoTime and getVideoInfo parameter
 * for parameter.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.VideoBody;

import java.util.List;

import rx.Observable;

public interface MyCollectContract {

    interface View extends BaseView {

        void showMyCollectList(List<CollectBean> list);

        /**
         * Receives a list index and whether the request succeeded.
         */
        void updateCollectState(int position, boolean isSuccess);

        void hideLoading3();

        void showVideoInfo(VideoInfoBean info);

    }

    interface Model extends BaseModel {

        Observable<List<CollectBean>> getMyCollectList();

        /**
         * Takes the collect body and a boolean flag; this model has no separate cancel call.
         */
        Observable<BaseBean> reqCollectVideo(CollectBody body, boolean flag);

        /**
         * 更新当前位置（秒）
         * @param classId
         * @param chapterId
         * @param section_id
         */
        Observable<BaseBean> uploadVideoTime(String classId, String chapterId, String section_id, VideoBody body, String subjectId);

        Observable<VideoInfoBean> getVideoInfo(String courseId, String classId, String subjectId,
                                               String chapterId, String sectionId, String status, String grade, String model, String credential);

    }

    abstract static class Presenter extends BasePresenter<MyCollectContract.View, MyCollectContract.Model> {

        public abstract void getMyCollectList();

        /**
         * pos has no counterpart in the model's reqCollectVideo.
         */
        public abstract void reqCollectVideo(CollectBody body, boolean flag, int pos);

        /**
         * 更新当前位置（秒）
         * @param classId
         * @param chapterId
         * @param sectionId
         * @param body
         * @param subjectId
         */
        public abstract void uploadVideoTime4(String classId, String chapterId, String sectionId, VideoBody body, String subjectId);

        public abstract void getVideoInfo3(String courseId, String classId, String subjectId,
                                           String chapterId, String sectionId, String status, String grade, String model, String credential);

    }

}
