/*
 * Declares only the model for photo search results. getOcrResult searches within one course and
 * returns a single bean, while the search without a course id returns nested lists of results. The
 * remaining calls fetch video info and the remaining watch count, and collect questions or videos,
 * each with an isCancel flag.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OcrResultBean;
import com.melrevex.fxvip.bean.VideoAuthBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.VideoWatchTimes;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.OcrPicBody;

import java.util.List;

import rx.Observable;

/**
 * Photo search: the questions and videos found for a photographed question.
 */
public interface OcrResultContract {

    interface Model extends BaseModel {

        Observable<OcrResultBean> getOcrResult(String courseId, OcrPicBody body);

        Observable<List<List<OcrResultBean>>> getOcrResultWithoutCourseId(OcrPicBody body);

        /**
         * This overload and the two-argument one below share a name but differ in arity and in
         * return type: nine strings give a VideoInfoBean, course and section alone give a
         * VideoAuthBean.
         */
        Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String school, String type, String packageId, String productId);

        Observable<VideoWatchTimes> getVideoWatchLeftTimes();

        Observable<BaseBean> reqCollectQuestion(String id, boolean isCancel, String topicType);

        Observable<BaseBean> reqCollectVideo(CollectBody body, boolean isCancel);

        Observable<VideoAuthBean> getVideoInfo(String course, String section);

    }

}
