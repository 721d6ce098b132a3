/*
 * Loads the detail of one feedback entry by its id from ApiService. It emits only the
 * FeedBackDetailBean taken from the response wrapper, after the shared RxSchedulers.ioMain()
 * transformer.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedBackDetailBean;
import com.melrevex.fxvip.ui.mine.contract.FeedBackDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class FeedBackDetailModel implements FeedBackDetailContract.Model {
    /**
     * Set once in the constructor; it has package access, so other classes in this package can
     * read or replace it.
     */
    ApiService service;

    public FeedBackDetailModel() {
        service = Api.getService(ApiService.class);
    }

    @Override
    public Observable<FeedBackDetailBean> getFeedBackDetail(String feedBackId) {
        // The map drops the wrapper, so status fields never reach the subscriber, only the data.
        return service.getFeedBackDetail(feedBackId)
                .map(new Func1<BaseBean<FeedBackDetailBean>, FeedBackDetailBean>() {
                    @Override
                    public FeedBackDetailBean call(BaseBean<FeedBackDetailBean> feedBackDetailBeanBaseBean) {
                        return feedBackDetailBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }
}
