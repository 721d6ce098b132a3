/*
 * Serves the lecturer live search screen with two requests: a keyword search filtered by subject
 * and a live booking. Both attach SensorsDataUtil preset and common properties and are composed
 * with RxSchedulers.ioMain.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.fxvip.api.ApiService;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.bean.SearchLiveBean;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveSearchContract;

import java.util.HashMap;

import rx.Observable;

/**
 * Title : TeacherLiveSearchModel
 * Description : 讲师直播搜索
 */

public class TeacherLiveSearchModel implements TeacherLiveSearchContract.Model {

    private final ApiService mApiService;

    public TeacherLiveSearchModel() {
        this.mApiService = Api.getService(ApiService.class);
    }

    /**
     * The booking body holds classroom and name. The common analytics properties are sent instead
     * of custom ones, so no subject_navigation is attached here.
     */
    @Override
    public Observable reqLiveBooking(String classroom, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classroom", classroom);
        map.put("name", name);
        return mApiService.createFamousMasterBooking(map, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                          .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns the SearchLiveBean taken from the response data, not the envelope.
     */
    @Override
    public Observable<SearchLiveBean> search(String keyword, String subject_id) {
        return mApiService.searchLive(keyword, subject_id,SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                          .map(bean -> bean.getData())
                          .compose(RxSchedulers.ioMain());
    }
}
