/*
 * Makes the requests for a course chapter through one ApiService: its direction list and outline
 * list, its social group, choosing a school for it, video info, and reporting watch time. Each
 * method makes one ApiService call and ends with RxSchedulers.applySchedulers(). All but the
 * watch-time report unwrap BaseBean.getData(); that report passes the BaseBean on. The methods are
 * independent and keep no state besides the service.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.SelectSchoolBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.OutlineContract;

import rx.Observable;
import rx.functions.Func1;

public class OutlineModel implements OutlineContract.Model {
    /**
     * Set once in the constructor; it is not final, but nothing in this class reassigns it.
     */
    private ApiService mApiService;

    public OutlineModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<CourseStepBean> getDirectionList(String course, String chapter) {
        // getDirectionList and getOutlineList take the same course and chapter and both yield a
        // CourseStepBean; only the endpoint differs.
        return mApiService.getDirectionList(course, chapter)
                          .map(new Func1<BaseBean<CourseStepBean>, CourseStepBean>() {
                              @Override
                              public CourseStepBean call(BaseBean<CourseStepBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<SocialBean> getGroup(String course, String chapter) {
        // Reads the chapter's social group; submitSchool answers with the same SocialBean type
        // after a school is chosen.
        return mApiService.getDirectSocial(course, chapter)
                .map(new Func1<BaseBean<SocialBean>, SocialBean>() {
                    @Override
                    public SocialBean call(BaseBean<SocialBean> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<CourseStepBean> getOutlineList(String course, String chapter) {
        return mApiService.getOutlineList(course, chapter)
                          .map(new Func1<BaseBean<CourseStepBean>, CourseStepBean>() {
                              @Override
                              public CourseStepBean call(BaseBean<CourseStepBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<VideoInfoBean> getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo) {
        // After subject come type, token, historyToken and orderNo, with two empty strings in the
        // last two parameters; VideoModel's nine-argument getVideoInfo makes the identical call.
        return mApiService.getCourseVideoInfo(course, chapter, section, course_section, subject, type, token, historyToken, orderNo, "", "")
                          .map(new Func1<BaseBean<VideoInfoBean>, VideoInfoBean>() {
                              @Override
                              public VideoInfoBean call(BaseBean<VideoInfoBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<SocialBean> submitSchool(String course, String chapter, SelectSchoolBody selectSchoolBody) {
        // The SelectSchoolBody goes out as the request body for this course and chapter, and the
        // returned SocialBean payload is emitted.
        return mApiService.selectDirectSchool(course, chapter, selectSchoolBody)
                .map(new Func1<BaseBean<SocialBean>, SocialBean>() {
                    @Override
                    public SocialBean call(BaseBean<SocialBean> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> uploadVideoTime(String course, String chapter, String section, VideoBody body, String token) {
        // The last parameter goes out as direct_school, beside the two tracking headers, which are
        // read from SensorsDataUtil at call time.
        return mApiService.recordCourseWatch(course, chapter, section, body, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), token)
                          .map(new Func1<BaseBean, BaseBean>() {
                              // This map returns each BaseBean unchanged, so the subscriber gets
                              // the whole response rather than its payload.
                              @Override
                              public BaseBean call(BaseBean bean) {
                                  return bean;
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
