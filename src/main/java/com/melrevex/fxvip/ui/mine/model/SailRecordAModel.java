/*
 * Fetches the list of sail codes through ApiService.getSailCodes, unwraps it from BaseBean and
 * applies RxSchedulers.ioMain; the class has no fields.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SailBean;

import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.SailRecordContract;

import rx.Observable;
import rx.functions.Func1;

public class SailRecordAModel implements SailRecordContract.Model {

    @Override
    public Observable<List<SailBean>> getSailRecord() {
        return Api.getService(ApiService.class)
                .getSailCodes()
                .map(new Func1<BaseBean<List<SailBean>>, List<SailBean>>() {
                    @Override
                    public List<SailBean> call(BaseBean<List<SailBean>> httpResult) {
                        // An absent list is emitted as null, not as an empty list, so subscribers
                        // must check for null before they iterate.
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<List<SailBean>>ioMain());
    }
}
