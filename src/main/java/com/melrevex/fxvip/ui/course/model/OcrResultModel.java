/*
 * Wraps the ApiService calls used around picture-based question search: a search inside one course
 * that yields a single result, a search without a course that yields a list of result lists, video
 * info and auth lookups, remaining watch times, and collect or cancel requests for questions and
 * videos. Each method builds an Observable from one ApiService call and ends with
 * RxSchedulers.applySchedulers(). Lookups unwrap BaseBean.getData(), while the collect methods
 * hand back the raw BaseBean. The methods share only the service set in the constructor and need
 * no call order.
 */
package com.melrevex.fxvip.ui.course.model;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OcrResultBean;
import com.melrevex.fxvip.bean.VideoAuthBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.VideoWatchTimes;
import com.melrevex.fxvip.bean.body.CollectBody;
import com.melrevex.fxvip.bean.body.OcrPicBody;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.List;

import com.melrevex.fxvip.ui.course.contract.OcrResultContract;

import rx.Observable;
import rx.functions.Func1;

public class OcrResultModel implements OcrResultContract.Model {
    /**
     * Filled once by the constructor; every request in this class goes through it.
     */
    private ApiService mApiService;

    public OcrResultModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<OcrResultBean> getOcrResult(String courseId, OcrPicBody body) {
        // Searches within the given course and emits the response payload as one OcrResultBean.
        return mApiService.searchQuestionByPicInCourse(courseId, body)
                          .map(new Func1<BaseBean<OcrResultBean>, OcrResultBean>() {
                              @Override
                              public OcrResultBean call(BaseBean<OcrResultBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<List<OcrResultBean>>> getOcrResultWithoutCourseId(OcrPicBody body) {
        // Without a course id the payload is nested: an outer list whose items are lists of
        // OcrResultBean, emitted as received with no flattening.
        return mApiService.searchQuestionByPic(body)
                          .map(new Func1<BaseBean<List<List<OcrResultBean>>>, List<List<OcrResultBean>>>() {
                              @Override
                              public List<List<OcrResultBean>> call(BaseBean<List<List<OcrResultBean>>> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String school, String type, String packageId, String productId) {
        // school goes in the sixth slot, followed by type, packageId and productId, and two empty
        // strings fill the last two parameters of getCourseVideoInfo.
        return mApiService.getCourseVideoInfo(course, chapter, section, course_section, subject, school, type, packageId, productId, "", "")
                          .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                              @Override
                              public VideoInfoBean call(BaseBean<VideoInfoBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoWatchTimes> getVideoWatchLeftTimes() {
        return mApiService.getVideoWatchTimes()
                          .map(new Func1<BaseBean<VideoWatchTimes>, VideoWatchTimes>() {
                              @Override
                              public VideoWatchTimes call(BaseBean<VideoWatchTimes> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqCollectQuestion(String id, boolean isCancel, String topicType) {
        // The tracking headers are read when this method is called, not when the request is subscribed.
        // The fixed 1 goes to both the collect and the cancel endpoint.
        Observable<BaseBean> observable = isCancel ?
                mApiService.removePoliticsQuestion(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), id, 1, topicType) :
                mApiService.addPoliticsQuestionCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), id, 1, topicType);
        // Unlike the lookups in this class there is no map step, so the subscriber receives the
        // whole BaseBean.
        return observable
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqCollectVideo(CollectBody body, boolean isCancel) {
        // TextUtils.isEmpty is true for both null and "", so a null school is sent as "". The
        // change is written into the caller's CollectBody, so the caller sees school set after
        // this call.
        if (TextUtils.isEmpty(body.school)) {
            body.school = "";
        }
        // Collect sends the whole body. Cancel sends only course, chapter, section,
        // course_section, subject and school, so any other body fields reach only the collect
        // request.
        return (isCancel ?
                mApiService.removeCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), body.course,
                        body.chapter, body.section, body.course_section,
                        body.subject, body.school) :
                mApiService.addCollect(SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), body)).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoAuthBean> getVideoInfo(String course, String section) {
        // Same name as the nine-argument getVideoInfo but a different endpoint and result:
        // getVideoAuth takes only course and section and emits a VideoAuthBean.
        return mApiService.getVideoAuth(course, section)
                          .map(new Func1<BaseBean<VideoAuthBean>, VideoAuthBean>() {
                              @Override
                              public VideoAuthBean call(BaseBean<VideoAuthBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
