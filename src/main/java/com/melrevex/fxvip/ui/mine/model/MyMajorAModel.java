/*
 * Reads the business course data and submits changes to the user's exam info, both through one
 * ApiService held in a final field that is initialised at construction; each call emits only the
 * BaseBean payload.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;

import java.util.HashMap;

import com.melrevex.fxvip.ui.mine.contract.MyMajorContract;

import rx.Observable;
import rx.functions.Func1;

public class MyMajorAModel implements MyMajorContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<BusinessBean> getBusinessCourse() {
        return mApiService.getBusinessCourses()
                .map(new Func1<BaseBean<BusinessBean>, BusinessBean>() {
                    @Override
                    public BusinessBean call(BaseBean<BusinessBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<BusinessBean>ioMain());
    }

    @Override
    public Observable<UserExamInfoBean> modifyUserExamInfo(HashMap<String, Object> map) {
        // The map is sent as given, with no key checks here. BaseBean::getData and the
        // type-inferred ioMain unwrap the response the same way the anonymous Func1 above does.
        return mApiService.modifyUserExamInfo(map)
                .map(BaseBean::getData)
                .compose(RxSchedulers.ioMain());
    }
}
