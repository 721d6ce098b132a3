/*
 * Loads one page of past feedback entries, passing page and pagesize straight to
 * ApiService.getFeedbackList, and normalises the page so that its results list is never null.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedBackListBean;
import com.melrevex.fxvip.bean.PageBean;

import java.util.ArrayList;

import com.melrevex.fxvip.ui.mine.contract.FeedBackHistoryContract;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackHistoryModel implements FeedBackHistoryContract.Model {
    /**
     * Package-private and set once in the constructor; every page request goes through this
     * instance.
     */
    ApiService service;

    public FeedBackHistoryModel() {
        service = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PageBean<FeedBackListBean>> getFeedBackList(int page, int pagesize) {
        return service.getFeedbackList(page, pagesize)
                .map(new Func1<BaseBean<PageBean<FeedBackListBean>>, PageBean<FeedBackListBean>>() {
                    @Override
                    public PageBean<FeedBackListBean> call(BaseBean<PageBean<FeedBackListBean>> result) {
                        PageBean<FeedBackListBean> data = result.getData();
                        // Replacing a null result list with an empty ArrayList lets callers
                        // iterate without a null check. If getData itself is null, this line
                        // throws, and RxJava delivers the NullPointerException as onError.
                        if (data.getResults() == null) {
                            data.setResults(new ArrayList<>());
                        }
                        return data;
                    }
                })
                .compose(RxSchedulers.<PageBean<FeedBackListBean>>ioMain());
    }
}
