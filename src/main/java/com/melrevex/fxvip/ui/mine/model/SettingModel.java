/*
 * Logs the user out by sending the current session token to AuthService. It returns the raw
 * BaseBean response through the shared RxSchedulers.ioMain() transformer.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.AuthService;
import com.melrevex.fxvip.auth.AuthSessionManager;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.ui.mine.contract.SettingContract;

import rx.Observable;

/**
 * 设置 Model层
 */
public class SettingModel implements SettingContract.Model {
    private AuthService mApiService;

    public SettingModel() {
        mApiService = Api.getService(AuthService.class);
    }

    @Override
    public Observable<BaseBean> logout() {
        // The token is read from AuthSessionManager when logout() is called, not when the model is
        // built.
        return mApiService.logout(AuthSessionManager.getTokenForRequest())
                .compose(RxSchedulers.<BaseBean>ioMain());
    }
}
