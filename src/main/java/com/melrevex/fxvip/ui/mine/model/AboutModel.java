/*
 * Fetches the about-page content through OpenService.getAboutUs and gives the presenter only the
 * AboutBean payload, removing the response wrapper before the shared RxSchedulers.ioMain
 * transformer is applied.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.entity.AboutBean;

import com.melrevex.fxvip.ui.mine.contract.AboutContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Model for the about page. It builds its OpenService once in the constructor and reuses it
 * for each request.
 */
public class AboutModel implements AboutContract.Model {

    private OpenService mOpenService;

    public AboutModel() {
        mOpenService = Api.getService(OpenService.class);
    }

    @Override
    public Observable<AboutBean> getAboutUsInfo() {
        return mOpenService.getAboutUs()
                .map(new Func1<BaseBean<AboutBean>, AboutBean>() {
                    @Override
                    public AboutBean call(BaseBean<AboutBean> httpResult) {
                        // Returns getData as is, because RxJava 1 allows a null item; a response
                        // without data reaches the subscriber as null, not as an error.
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<AboutBean>ioMain());
    }
}
