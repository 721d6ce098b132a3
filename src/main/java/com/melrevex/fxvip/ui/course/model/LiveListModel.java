/*
 * Provides the user's live classes: a paged list, calendar entries in a time range, finished
 * sessions of one course as a page, and cancelling a reservation. Each method looks up ApiService
 * when it is called, usually unwraps the response data, and applies
 * RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.contract.LiveListContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LiveListModel implements LiveListContract.Model {
    @Override
    public Observable<List<LiveCalendarBean>> getMyLiveList(String page_size, int page_num) {
        // The page size is passed as a string here, and the response is unwrapped to a plain list.
        return Api.getService(ApiService.class).getMyLiveList(page_size, page_num)
                .map(new Func1<BaseBean<List<LiveCalendarBean>>, List<LiveCalendarBean>>() {
                    @Override
                    public List<LiveCalendarBean> call(BaseBean<List<LiveCalendarBean>> liveCalendarBean) {
                        return liveCalendarBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<List<LiveCalendarBean>> getMyLiveCalendarInfo(String cate_id, String last_time, String next_time, int now) {
        // Forwards the category, both time bounds and the now flag unchanged, and emits the plain
        // list.
        return Api.getService(ApiService.class).getMyLiveCalendarInfo(cate_id, last_time, next_time, now)
                .map(new Func1<BaseBean<List<LiveCalendarBean>>, List<LiveCalendarBean>>() {
                    @Override
                    public List<LiveCalendarBean> call(BaseBean<List<LiveCalendarBean>> liveCalendarBean) {
                        return liveCalendarBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<PageBean<LiveCalendarBean>> getMyLiveHasFinishedList(String course_id, int page_num, int page_size) {
        // A fixed 1 sits between page_num and page_size in the request. The server's PageBean is
        // emitted as it is, with its paging fields intact.
        return Api.getService(ApiService.class).getCourseLivings(course_id, page_num, 1, page_size)
                .map(new Func1<BaseBean<PageBean<LiveCalendarBean>>, PageBean<LiveCalendarBean>>() {
                    @Override
                    public PageBean<LiveCalendarBean> call(BaseBean<PageBean<LiveCalendarBean>> liveCalendarBean) {
                        return liveCalendarBean.getData();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseBean> cancelReserve(String live_id, String chapter_id) {
        // The whole BaseBean is passed through so the caller can check the cancellation status
        // itself.
        return Api.getService(ApiService.class).cancelReserve(live_id, chapter_id)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean liveCalendarBean) {
                        return liveCalendarBean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

}
