/*
 * Lists the linked social logins and binds or unbinds one, all through a single ApiService created
 * in the constructor. getSocials unwraps the list, while bind and unbind emit the raw BaseBean for
 * the caller to check.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SocialInfoBean;

import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.SafetySettingContract;

import rx.Observable;
import rx.functions.Func1;

public class SafetySettingAModel implements SafetySettingContract.Model {

    private ApiService mApiService;

    public SafetySettingAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<List<SocialInfoBean>> getSocials() {
        return mApiService.getSocialAccounts()
                .map(new Func1<BaseBean<List<SocialInfoBean>>, List<SocialInfoBean>>() {
                    @Override
                    public List<SocialInfoBean> call(BaseBean<List<SocialInfoBean>> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<List<SocialInfoBean>>ioMain());
    }

    @Override
    public Observable<BaseBean> unbindSocial(String socialType) {
        // This model sends the social type, not an openId, to removeSocialAccount.
        return mApiService.removeSocialAccount(socialType)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<BaseBean> bindSocial(String socialType, String openId, String unionId) {
        // The service expects openId first, so the first two parameters swap places when passed
        // on, and unionId goes last.
        return mApiService.bindSocialAccount(openId, socialType, unionId)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }
}
