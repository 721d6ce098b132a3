package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.VideoInfoBean;

import com.melrevex.fxvip.ui.course.contract.CourseOutlineContract;

import rx.Observable;

/**
 * Keeps no service field. An OpenService is created on every getVideoInfo call, and only the
 * data is emitted.
 */
public class CourseOutlineFModel implements CourseOutlineContract.Model {
    @Override
    public Observable<VideoInfoBean> getVideoInfo(String videoId) {
        return Api.getService(OpenService.class)
                .getVideoInfo(videoId)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }
}
