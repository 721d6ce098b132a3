/*
 * Supplies the bind-mobile screen's network calls: binding a phone number and requesting a
 * verification code. Binding chains two requests. The login data in the bind response gives an
 * access token, that token loads the user summary, and the summary response is wrapped in a
 * TagEntity. Both methods pass their streams through RxSchedulers.applySchedulers before returning
 * them.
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

import com.melrevex.fxvip.ui.account.contract.BindMobileContract;

import rx.functions.Func1;
import rx.Observable;

public class BindMobileAModel implements BindMobileContract.Model {

    private OpenApiService mOpenService;
    private ApiService apiService;

    /**
     * Both services come from Api.getService when the model is built.
     */
    public BindMobileAModel() {
        mOpenService = Api.getService(OpenApiService.class);
        apiService = Api.getService(ApiService.class);

    }

    @Override
    public Observable<TagEntity> bindMobile(HashMap<String, Object> params) {
        // The device id from AppCache and the channel are sent together with the caller's params.
        return mOpenService.bindMobile(params, AppCache.getInstance().getDeviceId(), ChannelUtils.INSTANCE.getChannel())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> baseBean) {
                        // If the response has no data, null reaches the flatMap step. There
                        // getAccess_token throws, and RxJava delivers that as onError.
                        return baseBean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {

                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean bean) {
                        // Load the user summary with the new access token and attach the token to it
                        return apiService.getLoginSummary(bean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBeanBaseBean) {
                                        // The summary response must carry data, or this call
                                        // throws and the stream ends with onError.
                                        summaryBeanBaseBean.getData().setToken(bean.getAccess_token());
                                        // The tag is BaseBean's simple name, "BaseBean", and the
                                        // payload is the whole summary response, not just its
                                        // data.
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBeanBaseBean);
                                    }
                                });
                    }
                }).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> getCaptcha(CodeNewBody codeNewBody) {
        // The code request gets no mapping, only the shared transformer.
        return mOpenService.getCode(codeNewBody).compose(RxSchedulers.applySchedulers());
    }
}
