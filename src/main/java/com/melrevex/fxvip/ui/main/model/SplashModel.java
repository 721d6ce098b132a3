/*
 * Supplies the splash screen's data as Rx Observables. These cover uploading video watch progress,
 * checking a form status, and fetching the advertising list. Each call gets a service interface
 * from Api, unwraps the BaseBean response where needed, and applies
 * RxSchedulers.applySchedulers(). That way every result reaches presenters through one shared
 * scheduling setup. The two service fields are created once in the constructor, but
 * checkFisherForm requests a fresh ApiService on each call.
 */
package com.melrevex.fxvip.ui.main.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FisherFormCheckBean;
import com.melrevex.fxvip.bean.SplashAdvertisingBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.utils.RequestParamUtils;

import java.util.List;

import com.melrevex.fxvip.ui.main.contract.SplashContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * <p>
 * Description:欢迎页面
 */
public class SplashModel implements SplashContract.Model {

    private OpenService mOpenService;
    private ApiService mApiService;

    public SplashModel(){
        // Advertising uses the open service, while the upload and form calls use the API service.
        mOpenService = Api.getService(OpenService.class);
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean> uploadVideoTime(String videoProgress, String handTime, String courseId, VideoBody body, String chapterId) {
        // User and device parameters are added here from RequestParamUtils, so callers pass only
        // the video fields. The map returns the BaseBean unchanged, so subscribers receive the
        // whole response wrapper.
        return mApiService.uploadVideoTime(videoProgress, handTime, courseId, body, RequestParamUtils.getUserParam(), RequestParamUtils.getDeviceParam(), chapterId)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean baseBean) {
                        return baseBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<FisherFormCheckBean> checkFisherForm() {
        return Api.getService(ApiService.class).checkFisherForm()
                .map(new Func1<BaseBean<FisherFormCheckBean>, FisherFormCheckBean>() {
                    @Override
                    public FisherFormCheckBean call(BaseBean<FisherFormCheckBean> baseBean) {
                        // Only the data payload is passed on. The wrapper's other fields are
                        // dropped, and if the data is null, the subscriber receives null.
                        return baseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<SplashAdvertisingBean>> getAdvertisingList() {
        return mOpenService.getAdvertisingList()
                .map(new Func1<BaseBean<List<SplashAdvertisingBean>>, List<SplashAdvertisingBean>>() {
                    @Override
                    public List<SplashAdvertisingBean> call(BaseBean<List<SplashAdvertisingBean>> baseBean) {
                        // Subscribers get the list alone, and it may be null if the response
                        // carried no data.
                        return baseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
