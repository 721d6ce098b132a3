/*
 * Declares only the model for the feedback history, which returns one page of entries per call for
 * a given page number and page size.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.FeedBackListBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

/**
 * 历史反馈列表（分页）。
 */
public interface FeedBackHistoryContract {

    interface Model extends BaseModel {

        Observable<PageBean<FeedBackListBean>> getFeedBackList(int page, int pagesize);
    }
}
