/*
 * Fetches the live-class calendar entries between two time bounds and emits the list without its
 * response wrapper, with RxSchedulers.applySchedulers() applied.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.ui.course.contract.LiveCalendarContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LiveCalendarModel implements LiveCalendarContract.Model {


    @Override
    public Observable<List<LiveCalendarBean>> getLiveInfo(String last_time, String next_time) {
        // The service is looked up on each call, not stored in a field.
        return Api.getService(ApiService.class).getLiveCalendar(last_time, next_time)
                .map(new Func1<BaseBean<List<LiveCalendarBean>>, List<LiveCalendarBean>>() {
                    @Override
                    public List<LiveCalendarBean> call(BaseBean<List<LiveCalendarBean>> liveCalendarBean) {
                        return liveCalendarBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
