/*
 * Reads and saves the user's list of business courses through ApiService, applying the shared
 * RxSchedulers.ioMain() transformer to both calls. Reading unwraps the list from the response;
 * saving returns the full BaseBean.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessCourseBean;
import com.melrevex.fxvip.ui.mine.contract.SubjectManageAContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class SubjectManageAModel implements SubjectManageAContract.Model {

  private final ApiService mApiService;

  public SubjectManageAModel() {
    mApiService = Api.getService(ApiService.class);
  }

  @Override
  public Observable<BaseBean>
  editUserBusinessCourse(List<BusinessCourseBean> list) {
    // The list is not sent on its own but as the value under the single key "data". A null list is
    // stored as a null value, since HashMap accepts one.
    HashMap<String, List<BusinessCourseBean>> params = new HashMap<>();
    params.put("data", list);
    return mApiService.updateUserBusinessCourse(params).compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<List<BusinessCourseBean>> getUserBusinessCourse() {
    return mApiService.getUserBusinessCourse()
        .map(BaseBean::getData)
        .compose(RxSchedulers.ioMain());
  }
}
