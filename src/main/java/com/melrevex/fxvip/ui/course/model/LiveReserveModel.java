/*
 * Exposes three live-reservation endpoints of ApiService as observables for the reservation
 * contract: confirming a reservation, loading a month's reservation info, and loading the subjects
 * of a live session. The two list queries unwrap BaseBean to its data list. The confirmation emits
 * the whole BaseBean instead.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveReserveBean;
import com.melrevex.fxvip.bean.PeriodsBody;
import com.melrevex.fxvip.bean.ReserveSubjectBean;
import com.melrevex.fxvip.ui.course.contract.LiveReserveContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Each call builds its request on a fresh ApiService lookup and passes RxSchedulers.ioMain() to compose
 * before returning it.
 */
public class LiveReserveModel implements LiveReserveContract.Model {

    @Override
    public Observable<BaseBean> confirmReserve(String id, PeriodsBody periods) {
        // The map returns each response as is, so subscribers get the full BaseBean envelope
        // rather than an unwrapped payload.
        return Api.getService(ApiService.class).confirmReserve(id, periods)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean response) {
                        return response;
                    }
                }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<List<LiveReserveBean>> getLiveReserveInfo(String id, String month, String year, String type) {
        // id, month, year and type reach the service in that order. The map emits only getData(),
        // so a response whose data is null reaches the subscriber as a null list.
        return Api.getService(ApiService.class).getLiveReserveInfo(id,month,year,type)
                .map(new Func1<BaseBean<List<LiveReserveBean>>, List<LiveReserveBean>>() {
                    @Override
                    public List<LiveReserveBean> call(BaseBean<List<LiveReserveBean>> response) {
                        return response.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<List<ReserveSubjectBean>> getLiveSubject(String live_id) {
        // live_id alone selects the subjects, and as above only the data list is emitted.
        return Api.getService(ApiService.class).getLiveSubject(live_id)
                .map(new Func1<BaseBean<List<ReserveSubjectBean>>, List<ReserveSubjectBean>>() {
                    @Override
                    public List<ReserveSubjectBean> call(BaseBean<List<ReserveSubjectBean>> response) {
                        return response.getData();
                    }
                }).compose(RxSchedulers.ioMain());
    }
}
