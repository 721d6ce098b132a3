/*
 * Declares only a Model for a course section and video screen; there is no View or Presenter here.
 * Its calls fetch video info by ids or by a vid, report the playback position, load course step
 * outlines and section lists, and fetch course detail. They also collect items and questions,
 * check whether comments are allowed, and post questions with path lists. Each call returns an rx
 * Observable, except that the two default methods return null unless overridden.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.easefun.polyvsdk.vo.TorlevoVideoVO;
import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.AllowCommentBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.MyCourseDetailBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.FaqPostBody;
import com.melrevex.fxvip.bean.body.VideoBody;

import java.util.List;

import rx.Observable;

public interface CourseSectionListContract {

    interface Model extends BaseModel {

        Observable<VideoInfoBean> getVideoInfo(String courseId, String classId, String subjectId,
                                               String chapterId, String sectionId, String status, String grade, String model, String credential);

        /**
         * Looks up video info by vid alone and emits the SDK's video value object instead of the
         * app's VideoInfoBean.
         */
        Observable<TorlevoVideoVO> getVideoInfoFromPolyvy(String vid);

        /**
         * 更新当前位置（秒）
         *
         * @param classId
         * @param chapterId
         * @param section_id
         */
        Observable<BaseBean> uploadVideoTime(String classId, String chapterId, String section_id, VideoBody body, String subjectId);

        /**
         * 精简版课程步骤
         *
         * @param courseId
         */
        Observable<CourseStepBean> getOutlineList(String courseId, String type);

        /**
         * 获取专业采播课列表
         *
         * @param courseId
         * @return
         */
        Observable<CourseStepBean> getDirectionList(String courseId, String type);

        /**
         * Unlike the other calls, this wraps its payload as BaseBean<MyCourseDetailBean>, so the
         * detail sits inside the base bean.
         */
        Observable<BaseBean<MyCourseDetailBean>> getMyCourseDetail(String courseId);

        Observable<BaseBean> postCollect(CollectBody body);

        /**
         * Un-collecting takes six separate strings, while collecting takes one CollectBody; the
         * parameter named typme is as declared.
         */
        Observable<BaseBean> cancelCollect(String classId, String typeId,
                                           String subjectType, String typme,
                                           String section_id, String subjectId);

        Observable<AllowCommentBean> getCommentState(String users);

        Observable<BaseBean> reqCollectQuestion(String id, boolean flag, String user);

        Observable<BaseBean> postFaq(FaqPostBody body);

        /**
         * Takes a params string, an id and a list of path strings, and emits a BaseBean.
         */
        Observable<BaseBean> postFagAddition(String params, String id, List<String> paths);


        /**
         * Emits the nested CourseSectionsBean list directly rather than a whole CourseStepBean.
         */
        Observable<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>> getSectionList(String courseId, String classId, String chapterId, String subjectId, String type);

        /**
         * The default returns null, not an empty Observable, so subscribing to the result of a
         * non-overriding implementation throws NullPointerException.
         */
        default Observable<List<CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean>> getSectionListWithCollection(String courseId, String classId, String chapterId){
            return null;
        }

        /**
         * Same null default. It takes the nine getVideoInfo parameters plus two version strings.
         */
        default Observable<VideoInfoBean> getVideoInfoWithCollection(String courseId, String classId, String subjectId,
                                                              String chapterId, String sectionId, String status, String grade, String model, String credential,String g_device_id_version,String mcf_version){
            return null;
        }
    }


}
