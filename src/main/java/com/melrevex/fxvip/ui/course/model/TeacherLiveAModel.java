/*
 * Wraps lecturer live-course requests from the ApiService as Observables for the presenter. Each
 * one is composed with RxSchedulers.ioMain. getPreloadData fires three live-list requests and
 * merges them into one stream of TagEntity items. Every other method makes a single request and
 * unwraps getData. Booking sends the course fields in one map and the analytics properties through
 * SensorsDataUtil. The only state the methods share is the service and the fixed page size.
 */
package com.melrevex.fxvip.ui.course.model;

import android.text.TextUtils;

import com.melrevex.fxvip.api.ApiService;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ListWrapperBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.SubjectFilterBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import com.melrevex.fxvip.ui.course.contract.TeacherLiveContract;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Title : TeacherLiveAModel
 * Description : 讲师直播
 */

public class TeacherLiveAModel implements TeacherLiveContract.Model {
    /**
     * Obtained once in the constructor and reused by every request this model makes.
     */
    private final ApiService mApiService;
    /**
     * Page size sent with every ended-live request. The getTeacherLiveList calls take no page size.
     */
    private int pageSize = 10;

    public TeacherLiveAModel() {
        this.mApiService = Api.getService(ApiService.class);
    }

    /**
     * The presenter passes (type, year, subjects, time range) as (page, start_time, subjectId,
     * sortBy); the services take year, then only_booked (the type), then the start-date range and
     * the subjects.
     *
     * Issues three live-list requests and tags each result with its status code as a string: "2"
     * and "1" from getTeacherLiveList, "3" from getFamousMasterLiveList. Subscribers tell the three parts apart by
     * that tag.
     */
    @Override
    public Observable<TagEntity> getPreloadData(int page, int start_time, String subjectId, String sortBy) {
        // Status-2 list: its results are passed on as they arrive, with no grouping.
        Observable<TagEntity> tagEntityObservable1 = mApiService
                .getTeacherLiveList(2, true, start_time, page, sortBy, subjectId)
                .map(new Func1<BaseBean<ListWrapperBean<TeacherLiveBean>>, TagEntity>() {
                    @Override
                    public TagEntity call(BaseBean<ListWrapperBean<TeacherLiveBean>> baseBean) {
                        ListWrapperBean<TeacherLiveBean> teacherLiveBeanBaseBean = baseBean.getData();
                        return new TagEntity(String.valueOf(2), teacherLiveBeanBaseBean.getResults());
                    }
                });
        Observable<TagEntity> tagEntityObservable2 = mApiService
                .getTeacherLiveList(1, true, start_time, page, sortBy, subjectId)
                .map(new Func1<BaseBean<ListWrapperBean<TeacherLiveBean>>, TagEntity>() {
                    @Override
                    public TagEntity call(BaseBean<ListWrapperBean<TeacherLiveBean>> baseBean) {
                        ListWrapperBean<TeacherLiveBean> teacherLiveBeanBaseBean = baseBean.getData();
                        List<TeacherLiveBean> teacherLiveBeans = teacherLiveBeanBaseBean.getResults();
                        // Lists with zero or one item are skipped. Otherwise each item is compared
                        // only with the one before it, and an item gets groupChild = true when its
                        // formatted start time matches that neighbour. With start times A, A, B,
                        // B, B the flags become false, true, false, true, true, so only the first
                        // item of each run stays false.
                        if (teacherLiveBeans.size() > 1) {
                            for (int index = 1; index < teacherLiveBeans.size(); index++) {
                                TeacherLiveBean lastBean = teacherLiveBeans.get(index - 1);
                                TeacherLiveBean currentBean = teacherLiveBeans.get(index);
                                if (TextUtils.equals(lastBean.getStart_time_format(), currentBean
                                        .getStart_time_format())) {
                                    // The flag is set on the bean itself, so the list returned
                                    // below carries the marks.
                                    currentBean.groupChild = true;
                                }
                            }
                        }
                        return new TagEntity(String.valueOf(1),
                                teacherLiveBeanBaseBean.getResults());
                    }
                });
        // Ended lives (status 3) are fetched from page 1 with pageSize. The whole PageBean is
        // kept, not just a result list, so paging information reaches the subscriber for later
        // getTeacherLiveEndList calls.
        Observable<BaseBean<PageBean<TeacherLiveBean>>> endedLivesObservable = mApiService
                .getFamousMasterLiveList(3, false, 1,
                        pageSize, start_time, page, sortBy, subjectId);
        Observable<TagEntity> tagEntityObservable3 = endedLivesObservable.map(new Func1<BaseBean<PageBean<TeacherLiveBean>>, TagEntity>() {
            @Override
            public TagEntity call(BaseBean<PageBean<TeacherLiveBean>> teacherLiveBeanBaseBean) {
                PageBean<TeacherLiveBean> data = teacherLiveBeanBaseBean.getData();
                return new TagEntity(String.valueOf(3), data);
            }
        });
        // mergeDelayError emits each tagged part as soon as its request finishes, so the order of
        // the three is not fixed. If one request fails, the others still deliver. The error is
        // raised only after the remaining sources complete, so a subscriber may receive zero to
        // two parts before the error.
        return Observable.mergeDelayError(tagEntityObservable1, tagEntityObservable2, tagEntityObservable3)
                .compose(RxSchedulers.ioMain());
    }

    //课程筛选具体科目
    @Override
    public Observable<List<SubjectFilterBean>> getSubjectList() {
        // Unwraps the subject filter list from the response envelope.
        return mApiService.getSubjectFilters()
                .map(listBaseBean -> listBaseBean.getData())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Loads a further page of ended lives (status 3). The caller supplies the page number and the
     * size is always pageSize; only the PageBean inside the response is returned.
     */
    @Override
    public Observable<PageBean<TeacherLiveBean>> getTeacherLiveEndList(int next_page, int classify, int start_time, String sortBy,
                                                                       String keyword) {
        return mApiService
                .getFamousMasterLiveList(3, false, next_page, pageSize,
                        start_time, classify, keyword, sortBy)
                .map(new Func1<BaseBean<PageBean<TeacherLiveBean>>, PageBean<TeacherLiveBean>>() {
                    @Override
                    public PageBean<TeacherLiveBean> call(BaseBean<PageBean<TeacherLiveBean>> bean) {
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reloads only the status-1 list and returns its results as-is. Unlike getPreloadData, it does
     * not set groupChild, so the grouping marks are not recomputed on refresh.
     */
    @Override
    public Observable<List<TeacherLiveBean>> reqRefreshTeacherLivePrepare(int classify, int start_time, String sortBy, String keyword) {
        return mApiService.getTeacherLiveList(1, true, start_time, classify, keyword, sortBy)
                .map(new Func1<BaseBean<ListWrapperBean<TeacherLiveBean>>, List<TeacherLiveBean>>() {
                    @Override
                    public List<TeacherLiveBean> call(BaseBean<ListWrapperBean<TeacherLiveBean>> bean) {
                        return bean.getData().getResults();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The booking body holds classroom and name. subject_navigation is not part of the body; it
     * travels only in the analytics properties built by SensorsDataUtil. The response is returned
     * untyped and not unwrapped.
     */
    @Override
    public Observable reqLiveBooking(String classroom, String name, String subject_navigation) {
        HashMap<String, String> map = new HashMap<>();
        map.put("classroom", classroom);
        map.put("name", name);
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("subject_navigation", subject_navigation);
        return mApiService.createFamousMasterBooking(map, SensorsDataUtil.getPresetPropertiesJson(), SensorsDataUtil.buildPropertiesJson(stringStringMap))
                .compose(RxSchedulers.ioMain());
    }
}
