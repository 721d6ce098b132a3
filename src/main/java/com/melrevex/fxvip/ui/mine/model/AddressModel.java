/*
 * Forwards address requests to the ApiService obtained once in the constructor, and returns each
 * call's Observable after the shared RxSchedulers.ioMain() transformer. No response is unwrapped,
 * so callers receive the whole BaseBean and read its status and data themselves. Some calls are
 * keyed by an address id. The course variants take a course id instead.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.AddressBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.AddressBody;
import com.melrevex.fxvip.ui.mine.contract.AddressContract;
import com.google.gson.JsonObject;

import rx.Observable;

public class AddressModel implements AddressContract.Model {
  /**
   * Set once in the constructor and reused by every method.
   */
  private ApiService mApiService;

  public AddressModel() {
    mApiService = Api.getService(ApiService.class);
  }

  /**
   * Adding yields an AddressBean.ResultsBean inside the wrapper, while delete and both modify
   * calls yield a bare BaseBean.
   */
  @Override
  public Observable<BaseBean<AddressBean.ResultsBean>> addAddress(AddressBody addressBody) {
    return mApiService.addAddress(addressBody).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> deleteAddress(String addrId) {
    return mApiService.deleteAddress(addrId).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean<AddressBean>> getAddressList(String userId) {
    return mApiService.getAddressList(userId).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean<AddressBean.ResultsBean>> getCourseAddress(String courseId) {
    return mApiService.getCourseAddress(courseId).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> modifyAddress(String addrId, JsonObject params) {
    return mApiService.modifyAddress(addrId, params).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean> modifyCourseAddress(String courseId, JsonObject params) {
    return mApiService.modifyCourseAddress(courseId, params).compose(RxSchedulers.ioMain());
  }
}
