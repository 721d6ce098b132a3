/*
 * Answers two video-info lookups with the same VideoInfoBean result: one keyed by a single id, the
 * other by the full course, chapter, section and play parameters. Both unwrap BaseBean.getData()
 * and end with RxSchedulers.applySchedulers(). They share no state beyond the two services.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.VideoInfoBean;

import com.melrevex.fxvip.ui.course.contract.CourseTeacherContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds both services. The id-only lookup goes through OpenService, and the full course lookup
 * goes through ApiService.
 */
public class VideoModel implements CourseTeacherContract.Model {

    /**
     * Used only by the single-argument getVideoInfo.
     */
    private OpenService mOpenService;
    /**
     * Used only by the nine-argument getVideoInfo.
     */
    private ApiService mApiService;

    public VideoModel() {
        mOpenService = Api.getService(OpenService.class);
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String id) {
        // Only the id is sent, and the payload is emitted as one VideoInfoBean.
        return mOpenService.getVideoInfo(id)
                          .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                              @Override
                              public VideoInfoBean call(BaseBean<VideoInfoBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo) {
        // The nine arguments are passed in the order received, with two empty strings in the last
        // two parameters, exactly as in OutlineModel.getVideoInfo.
        return mApiService.getCourseVideoInfo(course, chapter, section, course_section, subject, type, token, historyToken, orderNo, "", "")
                          .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                              @Override
                              public VideoInfoBean call(BaseBean<VideoInfoBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
