package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import com.melrevex.fxvip.ui.course.contract.OpenCourseFContract;

import rx.Observable;

public class OpenCourseFModel implements OpenCourseFContract.Model {

    private final ApiService mApiService;

    public OpenCourseFModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PageBean<CourseBean>> reqCourseList(int page, Integer classify) {
        // The open courses of one public classify; a null classify leaves the parameter out. Only the
        // page payload of the BaseBean is returned.
        return mApiService.getPublicClassifyCourses(classify == null ? null : String.valueOf(classify), page, null)
                          .map(BaseBean::getData)
                          .compose(RxSchedulers.applySchedulers());
    }
}
