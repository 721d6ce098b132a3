/*
 * Loads live notices from OpenService and emits them as a list through
 * RxSchedulers.applySchedulers(). The list is never null.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.LiveNoticeBean;

import java.util.ArrayList;
import java.util.List;

import com.melrevex.fxvip.ui.course.contract.LiveNoticeContract;

import rx.Observable;

public class LiveNoticeAModel implements LiveNoticeContract.Model {
    private OpenService mOpenService= Api.getService(OpenService.class);

    @Override
    public Observable<List<LiveNoticeBean>> getLiveNotices() {
        return mOpenService.getLiveNotices("")
                .map(bean -> {
                    List<LiveNoticeBean> data = bean.getData();
                    // A missing data field becomes a new empty ArrayList. Subscribers can then
                    // iterate the result without a null check, and an empty list means no notices.
                    if (data == null) {
                        return new ArrayList<LiveNoticeBean>();
                    }
                    return data;
                }).compose(RxSchedulers.applySchedulers());
    }
}
