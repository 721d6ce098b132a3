/*
 * Supplies the lecturer series-course screen with paged series lists, subject filters, booking and
 * cancel-booking requests. All of them share one ApiService and are composed with
 * RxSchedulers.ioMain. The list and filter calls return getData from the response. Booking and
 * cancelling return the BaseBean envelope itself, and both send subject_navigation as an analytics
 * property.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.fxvip.api.ApiService;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveseriesBean;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveSeriesContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Title : TeacherLiveSeriesModel
 * Description : 讲师系列课程
 */

public class TeacherLiveSeriesModel implements TeacherLiveSeriesContract.Model {

    private final ApiService mApiService;
    /**
     * Fixed page size sent with every series-list request; callers choose only the page number.
     */
    private int pageSize = 10;

    public TeacherLiveSeriesModel() {
        this.mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PageBean<TeacherLiveseriesBean>> getLiveSeries(int next_page, int start_time, int type,
                                                                     String keyword) {
        // The caller's page number, type and keyword go straight to the service, and the PageBean
        // is unwrapped from the response.
        return mApiService.getTeacherLiveSeriesList(next_page, pageSize, start_time, type, keyword)
                .map(new Func1<BaseBean<PageBean<TeacherLiveseriesBean>>,
                                           PageBean<TeacherLiveseriesBean>>() {
                    @Override
                    public PageBean<TeacherLiveseriesBean>
                    call(BaseBean<PageBean<TeacherLiveseriesBean>> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<List<SubjectFilterBean>> getSubjectList() {
        return mApiService.getSubjectFilters()
                .map(bean -> bean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Unlike TeacherLiveAModel's booking, the body also carries series_id, and the analytics
     * properties add live_name, filled with the same name sent in the body.
     */
    @Override
    public Observable<BaseBean> reqLiveBooking(String classroom, String name, String series_id, String subject_navigation) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classroom", classroom);
        map.put("name", name);
        map.put("series_id", series_id);
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("live_name", name);//直播名称
        stringStringMap.put("subject_navigation", subject_navigation);
        return mApiService.createFamousMasterBooking(map, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.buildPropertiesJson(stringStringMap))
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The caller builds the request map. series_id is passed to the service as a separate
     * argument, and subject_navigation is added only to the analytics properties.
     */
    @Override
    public Observable<BaseBean> cancelBooking(HashMap<String, String> map, String series_id,
                                              String subject_navigation) {
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("subject_navigation", subject_navigation);
        return mApiService.cancelFamousMasterBooking(map, series_id, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.buildPropertiesJson(stringStringMap))
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }


}
