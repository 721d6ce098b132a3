/*
 * Requests the detail for one course, chapter and section through getPieceGroupDetail and emits
 * the PieceGroupDetailBean payload through RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;

import com.melrevex.fxvip.ui.course.contract.PieceGroupDetailContract;

import rx.Observable;
import rx.functions.Func1;

public class PieceGroupDetailModel implements PieceGroupDetailContract.Model {

    /**
     * Set in the constructor and used by the only method.
     */
    private ApiService mApiService;

    public PieceGroupDetailModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<PieceGroupDetailBean> getPieceGroupDetail(String course, String chapter, String section) {
        // All three ids are passed on as given, with no null or empty check, and only the data
        // part of the BaseBean reaches the subscriber.
        return mApiService.getPieceGroupDetail(course, chapter, section)
                          .map(new Func1<BaseBean<PieceGroupDetailBean>, PieceGroupDetailBean>() {
                              @Override
                              public PieceGroupDetailBean call(BaseBean<PieceGroupDetailBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
