/*
 * Loads one note's detail and deletes a note through ApiService, and emits only the response data
 * of each call. Both calls go through RxSchedulers.applySchedulers(). Only the delete call sends
 * tracking headers.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.NoteDetailBean;
import com.melrevex.fxvip.bean.PolQuestionBean;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.NoteDetailContract;

import rx.Observable;

public class NoteDetailModel implements NoteDetailContract.Model {

    private ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<NoteDetailBean> getNoteDetail(String id) {
        // Only the NoteDetailBean data is emitted. A response without data reaches the subscriber
        // as null, because map passes getData() through unchanged.
        return mApiService.getNoteDetail(id)
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PolQuestionBean.NoteDataBean> deleteDetail(String subjectTypeId) {
        // subjectTypeId goes first, then the tracking headers read on this call. Only the
        // response data, a PolQuestionBean.NoteDataBean, is emitted.
        return mApiService.deleteNote(subjectTypeId, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.getCommonProperties())
                .map(bean -> bean.getData())
                .compose(RxSchedulers.applySchedulers());
    }
}
