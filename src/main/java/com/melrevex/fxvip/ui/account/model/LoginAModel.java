/*
 * Implements the login model over two Retrofit-style services. Each login calls an AuthService
 * endpoint with its body plus two analytics property sets from SensorsDataUtil, then unwraps the
 * response to a LoginNewBean. It uses that access token to fetch a summary from ApiService and
 * writes the token onto the summary data. The result is a TagEntity tagged "BaseBean" that wraps
 * the whole summary response. Both requests are chained with flatMap, so the summary is only
 * requested after login emits, and RxSchedulers.applySchedulers is applied once to the combined
 * chain. Password login also lets DevEnvironmentConfig's quick mode save the credentials under
 * "QuickLogin".
 */
package com.melrevex.fxvip.ui.account.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.commonutils.KVDataPersistenceUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.AuthService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.LoginNewBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.body.MobilePwdBody;
import com.melrevex.fxvip.bean.body.OneKeyBody;
import com.melrevex.fxvip.bean.body.ResetPwdBody;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.ui.account.contract.LoginAContract;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoginAModel implements LoginAContract.Model {
    /**
     * Used for sending codes and for all four login endpoints.
     */
    private AuthService mOpenService;
    /**
     * Used only for the summary request that follows a login.
     */
    private ApiService apiService;

    public LoginAModel() {
        // Both services are fetched once here and reused by every call on this model.
        mOpenService = Api.getService(AuthService.class);
        apiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean> getCode(CodeNewBody codeBody) {
        // Unlike the logins, this sends no analytics properties and returns the raw BaseBean with
        // no unwrapping.
        return mOpenService.getCode(codeBody)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> login(HashMap<String, Object> params) {
        // The map is sent with the preset properties JSON and the common analytics properties.
        return mOpenService.loginWithSocialUid(params, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> bean) {
                        // If data is null, the flatMap below throws on getAccess_token and the
                        // Observable ends with an error instead of a result.
                        return bean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {
                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean bean) {
                        // The summary request uses the token just issued. Because of flatMap, it
                        // starts only after the login response arrives.
                        return apiService.getLoginSummary(bean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBean) {
                                        // The token is written into the summary data so the single
                                        // emitted object carries both.
                                        summaryBean.getData().setToken(bean.getAccess_token());
                                        // The tag is BaseBean's simple name, "BaseBean". The
                                        // payload is the whole summary response, wrapper included,
                                        // not just its data.
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBean);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> oneKeylogin(OneKeyBody codeBody) {
        // Same chain as login; only the endpoint and the one-key body differ.
        return mOpenService.loginWithOneKey(codeBody, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> bean) {
                        return bean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {
                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean bean) {
                        return apiService.getLoginSummary(bean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBean) {
                                        summaryBean.getData().setToken(bean.getAccess_token());
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBean);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> phoneCodelogin(ResetPwdBody codeBody) {
        // Same chain again, using the SMS-code endpoint with a ResetPwdBody.
        return mOpenService.loginWithSms(codeBody, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> bean) {
                        return bean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {
                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean bean) {
                        return apiService.getLoginSummary(bean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBean) {
                                        summaryBean.getData().setToken(bean.getAccess_token());
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBean);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> phonePwdlogin(MobilePwdBody mobilePwdBody) {
        // Same chain, using the password endpoint, plus a quick-login record once both requests
        // succeed.
        return mOpenService.loginWithPassword(mobilePwdBody, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .map(new Func1<BaseBean<LoginNewBean>, LoginNewBean>() {
                    @Override
                    public LoginNewBean call(BaseBean<LoginNewBean> bean) {
                        return bean.getData();
                    }
                })
                .flatMap(new Func1<LoginNewBean, Observable<? extends TagEntity>>() {
                    @Override
                    public Observable<? extends TagEntity> call(LoginNewBean bean) {
                        return apiService.getLoginSummary(bean.getAccess_token())
                                .map(new Func1<BaseBean<LoginBean.SummaryBean>, TagEntity>() {
                                    @Override
                                    public TagEntity call(BaseBean<LoginBean.SummaryBean> summaryBean) {
                                        summaryBean.getData().setToken(bean.getAccess_token());
                                        //快速登陆
                                        DevEnvironmentConfig.runQuickMode(new DevEnvironmentConfig.QuickModeFunctions() {
                                                                              @Override
                                                                              public void invoke(@Nullable Object... args) {
                                                                                  MobilePwdBody body = (MobilePwdBody) args[0];
                                                                                  // Loads the saved list of quick-login bodies stored
                                                                                  // under "QuickLogin".
                                                                                  List<MobilePwdBody> list = KVDataPersistenceUtils.readList(KVDataPersistenceUtils.getPersistance(), "QuickLogin", MobilePwdBody.class);
                                                                                  // A null or empty stored list becomes a fresh list,
                                                                                  // so the first login is still saved.
                                                                                  if (CollectionUtils.isEmpty(list)) {
                                                                                      list = new ArrayList<>();
                                                                                  }
                                                                                  // Entries are matched by mobile only. If "A" is
                                                                                  // already saved with an old password, logging in as
                                                                                  // "A" with a new one returns here and keeps the old
                                                                                  // entry.
                                                                                  for (MobilePwdBody mobilePwdBody : list) {
                                                                                      if (TextUtils.equals(mobilePwdBody.mobile, body.mobile)) {
                                                                                          return;
                                                                                      }
                                                                                  }
                                                                                  list.add(body);
                                                                                  // The whole list is written back under the same key,
                                                                                  // replacing what was stored.
                                                                                  KVDataPersistenceUtils.writeObject(KVDataPersistenceUtils.getPersistance(), "QuickLogin", list);
                                                                              }
                                                                          },
                                                mobilePwdBody);
                                        // Returned whether or not the quick-mode callback ran.
                                        return new TagEntity(BaseBean.class.getSimpleName(), summaryBean);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

}
