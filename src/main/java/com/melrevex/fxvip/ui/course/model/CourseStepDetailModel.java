/*
 * Loads the detail of a course step and its video info, and records watch time, through ApiService
 * with RxSchedulers.applySchedulers() applied to each result. It also keeps a map from tag strings
 * to progress callbacks, together with a single dispatcher callback that routes each MediaProg to
 * the callback registered under its tag.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.entity.MediaProg;
import com.melrevex.fxvip.ui.course.contract.CourseStepDetailContract;
import com.melrevex.fxvip.utils.ICallBack1;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class CourseStepDetailModel implements CourseStepDetailContract.Model {

    private ApiService mApiService;

    public CourseStepDetailModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * Keys are MediaProg tags and values are the callbacks that should receive progress updates
     * for that tag.
     */
    private HashMap<String, ICallBack1<MediaProg>> callBack1HashMap = new HashMap<>();

    private ICallBack1<MediaProg> progICallBack = new ICallBack1<MediaProg>() {
        @Override
        public void todo(MediaProg o) {
            callBack1HashMap.get(o.tag).todo(o);
        }
    };

    @Override
    public Observable<CourseStepBean> getCourseStepDetail(String cate_id, String created_time, String deleted_time) {
        // Emits only the CourseStepBean taken from the response.
        return mApiService.getCourseStepDetail(cate_id, created_time, deleted_time)
                .map(new Func1<BaseBean<CourseStepBean>, CourseStepBean>() {
                    @Override
                    public CourseStepBean call(BaseBean<CourseStepBean> dataBaseBean) {
                        return dataBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course_id, String chapter_id, String section_id, String video_id, String session_id, String from, String version, String users_id, String token) {
        // Empty strings fill the last two request parameters, which this screen does not use.
        return mApiService.getCourseVideoInfo(course_id, chapter_id, section_id, video_id, session_id, from, version, users_id, token, "", "")
                .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                    @Override
                    public VideoInfoBean call(BaseBean<VideoInfoBean> videoInfoBeanBaseBean) {
                        return videoInfoBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 记录视频记录
     */
    @Override
    public Observable<BaseBean> uploadVideoTime(String faq_id, String chapter_id, String version, VideoBody cur_seconds, String session_id) {
        // Sends the watch record with the analytics properties and session id; the response is
        // passed through unchanged.
        return mApiService.recordCourseWatch(faq_id, chapter_id, version, cur_seconds, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), session_id)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

}
