/*
 * Lists export jobs and changes an export through ApiService, with both calls on the schedulers
 * set by RxSchedulers.applySchedulers(). The list call unwraps the data, and the update call emits
 * the whole BaseBean.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.NoteLoadingBean;

import java.util.HashMap;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.NoteLoadingContract;

import rx.Observable;

public class NoteLoadingModel implements NoteLoadingContract.Model {

    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<List<NoteLoadingBean>> getNoteLoadingList() {
        // The data list is passed on as returned, so it may be null. No empty-list default is
        // applied here, unlike in LiveNoticeAModel.
        return mApiService.getExportJobs()
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> updateState(HashMap<String, Object> param) {
        // The caller builds the whole param map. Its keys and values go to modifyExport unchanged.
        return mApiService.modifyExport(param)
                .map(bean -> bean)
                .compose(RxSchedulers.applySchedulers());
    }
}
