/*
 * Supplies lists of schools, of departments for a school id, of majors for a collId and of school
 * targets for a uuid. All but the target lookup go to OpenService; the target lookup uses
 * ApiService. Each method returns the full BaseBean<List<CustomBean>> after the shared
 * RxSchedulers.ioMain() transformer, so every list has the same CustomBean shape.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CustomBean;
import com.melrevex.fxvip.ui.mine.contract.SchoolContract;

import java.util.List;

import rx.Observable;

public class SchoolModel implements SchoolContract.Model {
  private final OpenService mOpenService;
  private final ApiService mApiService;

  public SchoolModel() {
    mOpenService = Api.getService(OpenService.class);
    mApiService = Api.getService(ApiService.class);
  }

  @Override
  public Observable<BaseBean<List<CustomBean>>> getDepartment(String schoolId) {
    return mOpenService.getDepartment(schoolId)
        .compose(RxSchedulers.ioMain());
  }

  @Override
  public Observable<BaseBean<List<CustomBean>>> getMajor(String collId) {
    return mOpenService.getMajor(collId)
        .compose(RxSchedulers.ioMain());
  }

  /**
   * type must not be null, since equals is called on it. For type "1", provinceId and
   * subscribeYear are ignored and getSchools("1") is sent. For type "3",
   * getDirectCourseSchools(provinceId, subscribeYear) is sent and type itself is not passed on.
   */
  @Override
  public Observable<BaseBean<List<CustomBean>>> getSchool(String type, String provinceId, String subscribeYear) {
    // types "1" and "2" are looked up by type; any other by province and year
    if (type.equals("1") || type.equals("2")) {
      return mOpenService.getSchools(type)
          .compose(RxSchedulers.ioMain());
    } else {
      return mOpenService.getDirectCourseSchools(provinceId, subscribeYear)
          .compose(RxSchedulers.ioMain());
    }
  }

  @Override
  public Observable<BaseBean<List<CustomBean>>> getSchoolTarget(String uuid) {
    return mApiService.getSchoolTarget(uuid).compose(RxSchedulers.ioMain());
  }
}
