/*
 * Requests one page of courses for a classify from getFlashSaleCourses and emits the PageBean
 * payload through RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import com.melrevex.fxvip.ui.course.contract.SecKillAContract;

import rx.Observable;
import rx.functions.Func1;

public class SecKillAModel implements SecKillAContract.Model {

    /**
     * Set in the constructor and used by the only method.
     */
    private OpenService mOpenService;

    /**
     * Seckill courses come from OpenService, not ApiService. page and classify are plain ints,
     * so neither can be null.
     */
    public SecKillAModel() {
        mOpenService = Api.getService(OpenService.class);
    }

    @Override
    public Observable<PageBean<CourseBean>> getCourseList(int page, int classify) {
        // page and classify go out in that order. The subscriber gets the PageBean of CourseBean
        // without the BaseBean wrapper, so any paging fields are read from that PageBean.
        return mOpenService.getFlashSaleCourses(page, classify)
                          .map(new Func1<BaseBean<PageBean<CourseBean>>, PageBean<CourseBean>>() {
                              @Override
                              public PageBean<CourseBean> call(BaseBean<PageBean<CourseBean>> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
