/*
 * Handles an entered code in two ways. getCourseByCode calls activateCode and emits the
 * CodeSuccessBean result, and getCourseInfoByCode calls getCodeCourse to fetch the CourseBean for
 * that code. The two methods share no fields.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CodeSuccessBean;
import com.melrevex.fxvip.bean.CourseBean;

import com.melrevex.fxvip.ui.mine.contract.CodeSailContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless: each method creates its own ApiService through Api.getService instead of
 * keeping one in a field.
 */
public class CodeSailAModel implements CodeSailContract.Model {

    @Override
    public Observable<CodeSuccessBean> getCourseByCode(String code) {
        // The service is obtained for each call and kept in a local variable; the code string is
        // passed on unchanged, with no blank or null check here.
        ApiService mApiService = Api.getService(ApiService.class);
        return mApiService
                .activateCode(code)
                .map(new Func1<BaseBean<CodeSuccessBean>, CodeSuccessBean>() {
                    @Override
                    public CodeSuccessBean call(BaseBean<CodeSuccessBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<CodeSuccessBean>ioMain());
    }

    @Override
    public Observable<CourseBean> getCourseInfoByCode(String code) {
        return Api.getService(ApiService.class)
                .getCodeCourse(code)
                .map(new Func1<BaseBean<CourseBean>, CourseBean>() {
                    @Override
                    public CourseBean call(BaseBean<CourseBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<CourseBean>ioMain());
    }
}
