/*
 * Supplies the modify-phone screen's calls on ApiService: changing the phone number, which returns
 * a UserBean inside a BaseBean, and the code check. Each stream gets RxSchedulers.applySchedulers
 * and no mapping.
 */
package com.melrevex.fxvip.ui.account.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EmptyBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.bean.body.CodeBody;
import com.melrevex.fxvip.bean.body.ModifyPhoneBody;

import com.melrevex.fxvip.ui.account.contract.ModifyContract;

import rx.Observable;

public class ModifyModel implements ModifyContract.Model{

    private ApiService mApiService;

    public ModifyModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean<UserBean>> modifyPhone(ModifyPhoneBody modifyPhoneBody){
        return mApiService.modifyPhone(modifyPhoneBody).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean<EmptyBean>> getCode(CodeBody codeBody){
        // The contract's getCode is served by the service's validateUserCode call, with an
        // empty-bodied BaseBean as the result.
        return mApiService.validateUserCode(codeBody).compose(RxSchedulers.applySchedulers());
    }
}
