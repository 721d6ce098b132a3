/*
 * Supplies data for the course search screen: hot words, the search consult entry, search-page
 * ads, search results and a search header lookup, all fetched from the shared ApiService.
 * fetchData runs its three requests together and tags each result with the simple name of its bean
 * class, so one subscriber can tell the results apart. Every method applies
 * RxSchedulers.applySchedulers() before returning.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PasswordCodeBean;
import com.melrevex.fxvip.bean.SearchConsultBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.course.contract.CourseSearchAContract;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseSearchAModel implements CourseSearchAContract.Model {

    private final ApiService mApiService = Api.getService(ApiService.class);

    @Override
    public Observable<BaseBean> countHotWordClick(String id) {
        // Passes the server response through without unwrapping it.
        return mApiService.countHotWordClick(id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<TagEntity> fetchData() {
        // mergeDelayError emits each tagged result as soon as its request finishes, so the order
        // is not fixed. An error from one request is held back until the other requests end, so
        // their results still arrive.
        return Observable.mergeDelayError(
                mApiService.getHotWords().map(new Func1<BaseBean<List<HotwordBean>>, TagEntity>() {
                    @Override
                    public TagEntity call(BaseBean<List<HotwordBean>> listBaseBean) {
                        // The tag is the bean class's simple name, so a subscriber matches on
                        // HotwordBean.class.getSimpleName() and casts the data to a list of
                        // HotwordBean.
                        return new TagEntity(HotwordBean.class.getSimpleName(), listBaseBean.getData());
                    }
                }),
                mApiService.getSearchConsult().map(new Func1<BaseBean<SearchConsultBean>, TagEntity>() {
                    @Override
                    public TagEntity call(BaseBean<SearchConsultBean> bean) {
                        return new TagEntity(SearchConsultBean.class.getSimpleName(), bean.getData());
                    }
                }),

                mApiService.getSearchPageAds().map(new Func1<BaseBean<List<AdsBean>>, TagEntity>() {
                    @Override
                    public TagEntity call(BaseBean<List<AdsBean>> listBaseBean) {
                        return new TagEntity(AdsBean.class.getSimpleName(), listBaseBean.getData());
                    }
                })
        ).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PageBean<CourseBean>> getCourseSearch(String word, int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded together with a fixed 20 and the analytics
        // properties.
        return mApiService.searchCourses(word, pageNum, pageSize, 20, SensorsDataUtil.getPresetPropertiesJson(),
                        SensorsDataUtil.getCommonProperties())
                .map(new Func1<BaseBean<List<CourseBean>>, PageBean<CourseBean>>() {
                    @Override
                    public PageBean<CourseBean> call(BaseBean<List<CourseBean>> bean) {
                        // The server returns a plain list, so it is wrapped as a single complete
                        // page. For example, 7 courses become count 7, total_page 1 and
                        // current_page 1. The data list must not be null because its size is read.
                        PageBean<CourseBean> listPageBean = new PageBean<>();
                        listPageBean.setResults(bean.getData());
                        listPageBean.setCount(bean.getData().size());
                        listPageBean.setTotal_page(1);
                        listPageBean.setCurrent_page(1);
                        return listPageBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PasswordCodeBean> getSearchHeader(String name) {
        // Unwraps the data object and emits it on its own.
        return mApiService.getSearchHeader(name)
                .map(new Func1<BaseBean<PasswordCodeBean>, PasswordCodeBean>() {
                    @Override
                    public PasswordCodeBean call(BaseBean<PasswordCodeBean> passwordCodeBeanBaseBean) {
                        return passwordCodeBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }


}
