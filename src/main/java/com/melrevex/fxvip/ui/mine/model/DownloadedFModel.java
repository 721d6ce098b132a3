/*
 * Requests the course status list through ApiService.getCourseStatus, unwraps the BaseBean to the
 * bare list and applies RxSchedulers.ioMain; the class keeps no fields.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStatusBean;

import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.DownloadedFContract;

import rx.Observable;
import rx.functions.Func1;

public class DownloadedFModel implements DownloadedFContract.Model {

    @Override
    public Observable<List<CourseStatusBean>> getCourseStatus() {
        return Api.getService(ApiService.class)
                .getCourseStatus()
                .map(new Func1<BaseBean<List<CourseStatusBean>>, List<CourseStatusBean>>() {
                    @Override
                    public List<CourseStatusBean> call(BaseBean<List<CourseStatusBean>> httpResult) {
                        // A response with no data emits null, not an empty list, so subscribers
                        // must handle that case before they iterate.
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<List<CourseStatusBean>>ioMain());
    }

}
