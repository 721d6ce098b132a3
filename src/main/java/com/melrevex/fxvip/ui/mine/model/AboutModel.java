package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.RetrofitClient;
import com.melrevex.fxvip.api.OpenApiService2;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.entity.AboutBean;

import contract.AboutContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model for the about page. It builds its OpenApiService2 once in the constructor and reuses it
 * for each request.
 */
public class AboutModel implements AboutContract.Model {

    private OpenApiService2 mOpenService;

    public AboutModel() {
        mOpenService = RetrofitClient.create(OpenApiService2.class);
    }

    /**
     * Emits only the data payload, dropping the BaseBean envelope. A response without data reaches
     * subscribers as null.
     */
    @Override
    public Observable<AboutBean> getAboutUsInfo() {
        return mOpenService.getAboutUsInfo()
                .map(new Func1<BaseBean<AboutBean>, AboutBean>() {
                    @Override
                    public AboutBean call(BaseBean<AboutBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<AboutBean>ioMain());
    }
}
