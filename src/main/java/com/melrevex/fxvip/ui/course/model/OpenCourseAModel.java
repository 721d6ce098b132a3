/*
 * Loads the open-course classify list and puts one extra entry in front of what the server returns
 * before emitting it through RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OpenClassifyBean;

import java.util.List;

import com.melrevex.fxvip.ui.course.contract.OpenCourseAContract;

import rx.Observable;
import rx.functions.Func1;

public class OpenCourseAModel implements OpenCourseAContract.Model {

    private final ApiService mApiService;

    public OpenCourseAModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<List<OpenClassifyBean>> reqOpenClassify(Integer id) {
        return mApiService.getOpenClassifies(id)
                          .map(new Func1<BaseBean<List<OpenClassifyBean>>, List<OpenClassifyBean>>() {
                              @Override
                              public List<OpenClassifyBean> call(BaseBean<List<OpenClassifyBean>> bean) {
                                  // The added entry has an empty uuid and the fixed name and goes
                                  // at index 0, so a server list of 3 classifies reaches the
                                  // subscriber as 4 with this entry first. getData() must give a
                                  // non-null list that accepts add(0, ...); a null list throws
                                  // NullPointerException inside map, and the subscriber gets
                                  // onError.
                                  OpenClassifyBean openClassifyBean = new OpenClassifyBean();
                                  openClassifyBean.setUuid("");
                                  openClassifyBean.setName("全部");
                                  bean.getData().add(0, openClassifyBean);
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
