/*
 * Loads data for the live-lesson screen: the lesson plan of one subject in a live session, and the
 * subjects a course offers for class-hour confirmation. The plan request packs its list together
 * with the requested subject id into a MyLivingPlanBeanWrap. The subject request simply unwraps
 * its list.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.MyLivingPlanBean;
import com.melrevex.fxvip.bean.MyLivingPlanBeanWrap;
import com.melrevex.fxvip.ui.course.contract.MyLivingPlayContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MyLivingPlayModel implements MyLivingPlayContract.Model {
    /**
     * Looked up once at construction and shared by both requests.
     */
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<MyLivingPlanBeanWrap> lessonPlanList(String live_id, String subject_id) {
        return mApiService.lessonPlanList(live_id, subject_id)
                .map(new Func1<BaseBean<List<MyLivingPlanBean>>, MyLivingPlanBeanWrap>() {
                    @Override
                    public MyLivingPlanBeanWrap call(BaseBean<List<MyLivingPlanBean>> response) {
                        MyLivingPlanBeanWrap wrap = new MyLivingPlanBeanWrap();
                        // subject_id is captured from this call, so each emitted wrap records
                        // which subject its plans belong to. This holds even when requests for
                        // several subjects are in flight at once.
                        wrap.setSubject(subject_id);
                        wrap.setMyLivingPlanBeans(response.getData());
                        return wrap;
                    }
                }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<List<CourseBean>> classHoursConfirmSubjectList(String course_id) {
        return mApiService.classHoursConfirmSubjectList(course_id)
                .map(new Func1<BaseBean<List<CourseBean>>, List<CourseBean>>() {
                    @Override
                    public List<CourseBean> call(BaseBean<List<CourseBean>> response) {
                        return response.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }

}
