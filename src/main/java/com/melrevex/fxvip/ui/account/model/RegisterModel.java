/*
 * Supplies the registration screen's network calls: requesting a verification code and submitting
 * the registration. Submitting chains two requests. The access token in the register response's
 * login data loads the user summary, and the summary response is wrapped in a TagEntity. Both
 * streams pass through RxSchedulers.applySchedulers.
 */
package com.melrevex.fxvip.ui.account.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.LoginNewBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.utils.ChannelUtils;

import java.util.HashMap;

import com.melrevex.fxvip.ui.account.contract.RegisterContract;

import rx.functions.Func1;
import rx.Observable;

public class RegisterModel implements RegisterContract.Model {

    private OpenApiService mApi;
    private ApiService apiService;

    public RegisterModel() {
        // The open service handles code and registration, and apiService handles the summary
        // request.
        mApi = Api.getService(OpenApiService.class);
        apiService = Api.getService(ApiService.class);

    }

    @Override
    public Observable<BaseBean> getCode(CodeNewBody body) {
        return mApi.getCode(body).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> submitRegisterInfo(HashMap<String, Object> params) {
        // The device id from AppCache and the channel are sent together with the registration
        // params.
        return mApi.register(params, AppCache.getInstance().getDeviceId(), ChannelUtils.INSTANCE.getChannel())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> baseBean) {
                        // If data is null, the flatMap step throws on getAccess_token, and the
                        // stream ends with onError.
                        return baseBean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {
                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean loginNewBean) {
                        // Load the user summary with the new access token and attach the token to it
                        return apiService.getLoginSummary(loginNewBean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBeanBaseBean) {
                                        // The summary response's data must be non-null, or this
                                        // line throws inside the map and the error goes to
                                        // onError.
                                        summaryBeanBaseBean.getData().setToken(loginNewBean.getAccess_token());
                                        // The tag is the string "BaseBean" and the payload is the
                                        // whole summary response. A subscriber can check the tag
                                        // before it casts.
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBeanBaseBean);
                                    }
                                });
                    }
                }).compose(RxSchedulers.applySchedulers());
    }
}
