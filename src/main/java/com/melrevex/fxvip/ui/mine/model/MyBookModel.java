/*
 * Fetches a user's course books through ApiService.getMyCourseBooks and emits only the
 * List<MyBookBean> unwrapped from the BaseBean, after the shared RxSchedulers.ioMain()
 * transformer.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MyBookBean;
import com.melrevex.fxvip.ui.mine.contract.MyBookContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MyBookModel implements MyBookContract.Model {
  private ApiService mApiService;

  public MyBookModel() {
    mApiService = Api.getService(ApiService.class);
  }

  @Override
  public Observable<List<MyBookBean>> getMyBookList(String userId) {
    // Each call builds a new request chain from the given userId; nothing is kept between calls.
    return mApiService.getMyCourseBooks(userId)
        .map(new Func1<BaseBean<List<MyBookBean>>, List<MyBookBean>>() {
          @Override
          public List<MyBookBean> call(BaseBean<List<MyBookBean>> myBookBeanBaseBean) {
            return myBookBeanBaseBean.getData();
          }
        })
        .compose(RxSchedulers.ioMain());
  }
}
