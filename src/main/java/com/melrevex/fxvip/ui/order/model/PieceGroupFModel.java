/*
 * Fetches group-buy detail and group order pages from the remote API as RxJava observables. The
 * constructor resolves one ApiService that both calls share. Each call maps the BaseBean envelope
 * down to its data payload, then applies RxSchedulers.ioMain() before handing the stream to the
 * subscriber.
 */
package com.melrevex.fxvip.ui.order.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.GroupOrderBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;

import com.melrevex.fxvip.ui.order.contract.PieceGroupFContract;

import rx.Observable;
import rx.functions.Func1;

public class PieceGroupFModel implements PieceGroupFContract.Model {

    /**
     * Created once in the constructor, so both request methods reuse the same service instance.
     */
    private ApiService mApiService;

    public PieceGroupFModel() {
        super();
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PieceGroupDetailBean> getPieceGroupDetail(String groupId, String groupBuyOrderId, String groupBuyId) {
        return mApiService.getPieceGroupDetail(groupId, groupBuyOrderId, groupBuyId)
                .map(new Func1<BaseBean<PieceGroupDetailBean>, PieceGroupDetailBean>() {
                    @Override
                    public PieceGroupDetailBean call(BaseBean<PieceGroupDetailBean> pieceGroupDetailBeanBaseBean) {
                        return pieceGroupDetailBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<PageBean<GroupOrderBean>> getGroupOrderList(String id, int page) {
        // The third argument fixes the page size at 20, so callers choose only the page number.
        return mApiService.getGroupOrders(id, page,20)
                .map(new Func1<BaseBean<PageBean<GroupOrderBean>>, PageBean<GroupOrderBean>>() {
                    @Override
                    public PageBean<GroupOrderBean> call(BaseBean<PageBean<GroupOrderBean>> pageBeanBaseBean) {
                        return pageBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }
}
