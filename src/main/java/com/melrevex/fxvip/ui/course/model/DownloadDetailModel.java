package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.DownloadDetailContract;

import rx.Observable;

public class DownloadDetailModel implements DownloadDetailContract.Model {
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<BaseBean> uploadVideoTime(String videoId, String playTime, String appVersion, VideoBody body, String mode) {
        // The two tracking headers are read each time this runs. All other values pass through as
        // given, and the whole BaseBean is returned.
        return mApiService.recordCourseWatch(videoId, playTime, appVersion, body, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties(), mode)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }
}
