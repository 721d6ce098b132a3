/*
 * Looks up the majors of a school and searches majors by text, both through one ApiService
 * obtained in the constructor. Each method unwraps the response with BaseBean::getData and applies
 * the shared RxSchedulers.ioMain() transformer. Subscribers therefore receive bare lists:
 * CategoryBean for a school lookup, BusinessMajorBean for a search.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessMajorBean;
import com.melrevex.fxvip.bean.CategoryBean;
import com.melrevex.fxvip.ui.mine.contract.MajorSelectorAContract;

import java.util.List;

import rx.Observable;

public class MajorSelectorAModel implements MajorSelectorAContract.Model {

  private final ApiService mApiService;

  public MajorSelectorAModel() {
    mApiService = Api.getService(ApiService.class);
  }

  @Override
  public Observable<List<CategoryBean>> getSchoolMajor(int type, String schoolId) {
    return mApiService.getSchoolMajor(type, schoolId)
        .map(BaseBean::getData)
        .compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<List<BusinessMajorBean>> searchSchoolMajor(String query) {
    return mApiService.searchSchoolMajor(query)
        .map(BaseBean::getData)
        .compose(RxSchedulers.ioMain());
  }
}
