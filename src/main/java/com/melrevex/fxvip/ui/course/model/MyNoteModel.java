/*
 * Lists notes for a subject type and starts a note export through ApiService. Both calls go
 * through RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyNoteBean;

import java.util.HashMap;

import com.melrevex.fxvip.ui.course.contract.MyNoteContract;

import rx.Observable;

public class MyNoteModel implements MyNoteContract.Model {
    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<MyNoteBean> reqNoteList(String subjectTypeId) {
        // Only the MyNoteBean data is emitted.
        return mApiService.getMyNotes(subjectTypeId)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> exportNoteList(HashMap<String, Object> param) {
        // The caller's param map is sent as is, and the whole BaseBean is emitted rather than its
        // data.
        return mApiService.exportNotes(param)
                .map(bean -> bean).compose(RxSchedulers.applySchedulers());
    }
}
