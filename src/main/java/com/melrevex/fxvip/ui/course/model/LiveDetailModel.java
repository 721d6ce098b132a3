/*
 * Fetches a live series' details and books or cancels a live session through ApiService. The
 * booking and cancelling calls attach tracking headers from SensorsDataUtil, read at call time,
 * and emit the whole BaseBean. Every call applies RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.TeachLivingDetailBean;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.HashMap;

import com.melrevex.fxvip.ui.course.contract.SeriesLiveContract;

import rx.Observable;

public class LiveDetailModel implements SeriesLiveContract.Model {
    /**
     * This field is package-private, unlike the private service fields of the other models, so
     * code in the same package can reach it.
     */
    ApiService apiService = Api.getService(ApiService.class);

    @Override
    public Observable<TeachLivingDetailBean> getLivingData(String seriesId) {
        return apiService.getTeacherLiveDetail(seriesId)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> reqLiveBooking(String classRoom, String name, String seriesId) {
        // The body map uses the keys classroom, name and series_id. HashMap keeps null values, so
        // a null argument is sent under its key rather than being dropped.
        HashMap<String, String> param = new HashMap<>();
        param.put("classroom", classRoom);
        param.put("name", name);
        param.put("series_id", seriesId);
        // No map step is applied here; the response is emitted as the service returns it.
        return apiService.createFamousMasterBooking(param, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> cancelBooking(HashMap<String, String> ids, String seriesId) {
        // The caller's ids map and seriesId pass through unchanged, with the tracking headers read
        // on this call.
        return apiService.cancelFamousMasterBooking(ids, seriesId, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .compose(RxSchedulers.applySchedulers())
                .map(baseBean -> baseBean)
                .compose(RxSchedulers.applySchedulers());
    }
}
