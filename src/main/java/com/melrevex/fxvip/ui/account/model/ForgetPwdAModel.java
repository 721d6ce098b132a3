/*
 * Supplies the forgot-password screen's two network calls on OpenApiService: requesting a
 * verification code and resetting the password. Each call gets RxSchedulers.applySchedulers, and
 * the raw BaseBean is passed to the caller without mapping.
 */
package com.melrevex.fxvip.ui.account.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.OpenApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;

import java.util.HashMap;

import com.melrevex.fxvip.ui.account.contract.ForgetPwdContract;

import rx.Observable;

public class ForgetPwdAModel implements ForgetPwdContract.Model {

    private OpenApiService mOpenService;

    public ForgetPwdAModel() {
        mOpenService = Api.getService(OpenApiService.class);
    }

    @Override
    public Observable<BaseBean> getCaptcha(CodeNewBody codeNewBody) {
        return mOpenService.getCode(codeNewBody).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> resetPwd(HashMap<String, Object> params) {
        // The params map is sent as given, so the caller decides its keys.
        return mOpenService.resetPwd(params).compose(RxSchedulers.applySchedulers());
    }
}
