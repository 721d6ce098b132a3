/*
 * Loads the global settings and emits only the SettingBean payload, with RxSchedulers.ioMain()
 * applied.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SettingBean;

import com.melrevex.fxvip.ui.order.contract.MyOrderAContract;

import rx.functions.Func1;

/**
 * Description : 我的订单
 */
public class MyOrderAModel implements MyOrderAContract.Model {

    /**
     * Looks up ApiService on each call instead of holding it in a field.
     */
    @Override
    public rx.Observable<SettingBean> fetchSettings() {
        return Api.getService(ApiService.class)
                .getGlobalSettings()
                .map((Func1<BaseBean<SettingBean>, SettingBean>) baseBean -> baseBean.getData
                        ())
                .compose(RxSchedulers.ioMain());
    }
}
