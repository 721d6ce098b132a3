/*
 * Requests the list of books already sent to a user and emits just the list from the response's
 * data, after the shared RxSchedulers.ioMain() transformer. A single ApiService, obtained in the
 * constructor, serves the call.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.HasSendBookBean;
import com.melrevex.fxvip.ui.mine.contract.HasSendContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HasSendModel implements HasSendContract.Model {
  private ApiService mApiService;

  public HasSendModel() {
    mApiService = Api.getService(ApiService.class);
  }

  @Override
  public Observable<List<HasSendBookBean>> getHasSendBookList(String userId) {
    // userId is passed to the request unchanged; no null or empty check is made here.
    return mApiService.getHasSendBookList(userId)
        .map(new Func1<BaseBean<List<HasSendBookBean>>, List<HasSendBookBean>>() {
          @Override
          public List<HasSendBookBean> call(BaseBean<List<HasSendBookBean>> list) {
            return list.getData();
          }
        })
        .compose(RxSchedulers.ioMain());
  }
}
