/*
 * Loads chat-room replay messages for a recorded live class, one page at a time, and reports how
 * long a course video was watched. getRtcRecordMessages keeps requesting pages until it has at
 * least pageSize parsed messages or the server has no next page, then emits them merged into one
 * page. The cursor and message count live in instance fields that every call resets and that each
 * page fetch reads and updates in order. Each public method applies RxSchedulers.applySchedulers()
 * to its result.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.app.AppCache;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean2;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.entity.TorlevoRtcMessage;
import com.melrevex.fxvip.ui.course.contract.CourseRtcPlaybackAContract;
import com.melrevex.fxvip.utils.SensorsDataUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class CourseRtcPlaybackAModel implements CourseRtcPlaybackAContract.Model {

    /**
     * Built once in the constructor and reused for every request this model makes.
     */
    private final ApiService mApiService;
    /**
     * Serves as both the per-request page size and the minimum number of parsed messages one load
     * tries to collect; the constructor sets it to 30.
     */
    private int pageSize;
    /**
     * Cursor for the next page request; the starting value comes from the caller, and the
     * takeUntil step overwrites it after every page.
     */
    private String nextCursor;

    public CourseRtcPlaybackAModel() {
        mApiService = Api.getService(ApiService.class);
        pageSize = 30;
    }

    /**
     * Running total of messages that parsed, reset to 0 at the start of each load.
     */
    private int counter = 0;

    /**
     * Resets the shared state and then loops over pages: concatMap issues one request at a time,
     * takeUntil decides when to stop, scan merges the pages, and last emits only the final merged
     * page.
     */
    private Observable<PageBean2<TorlevoRtcMessage>> preRtcRecordMessages(String classRoom, String nextCursor) {

        counter = 0;
        this.nextCursor = nextCursor;
        // The range is only a near-endless trigger for the loop; takeUntil is what ends it.
        return Observable.range(0, 2147483647 - 1)
                .concatMap(new Func1<Integer, Observable<PageBean2<TorlevoRtcMessage>>>() {
                    @Override
                    public Observable<PageBean2<TorlevoRtcMessage>> call(Integer integer) {
                        // The cursor is read from the field when each request is built, not
                        // captured once, so every request uses the cursor that takeUntil stored
                        // from the page before it.
                        return mApiService.getLiveMessageStrings(classRoom, CourseRtcPlaybackAModel.this.nextCursor, pageSize)
                                .map(new Func1<BaseBean<PageBean2<String>>, PageBean2<TorlevoRtcMessage>>() {
                                    @Override
                                    public PageBean2<TorlevoRtcMessage> call(BaseBean<PageBean2<String>> listBaseBean) {
                                        PageBean2<String> old = listBaseBean.getData();
                                        List<TorlevoRtcMessage> results = new ArrayList<>();
                                        for (String oldResult : old.getResults()) {
                                            // Each raw string is parsed with the current user's
                                            // uuid. A string that gives null is dropped, so a page
                                            // can hold fewer items than it has strings.
                                            TorlevoRtcMessage generate = TorlevoRtcMessage.generate(oldResult, AppCache.getInstance().getUuid());
                                            if (generate != null) {
                                                results.add(generate);
                                            }
                                        }
                                        PageBean2<TorlevoRtcMessage> bean = new PageBean2<>();
                                        bean.setHas_next(old.isHas_next());
                                        bean.setHas_previous(old.isHas_previous());
                                        bean.setNext_cursor(old.getNext_cursor());
                                        bean.setPrevious_cursor(old.getPrevious_cursor());
                                        bean.setResults(results);
                                        // Only parsed messages count toward the stop limit, not
                                        // the raw strings the server returned.
                                        counter += results.size();
                                        return bean;
                                    }
                                });
                    }
                })
                .takeUntil(new Func1<PageBean2<TorlevoRtcMessage>, Boolean>() {
                    @Override
                    public Boolean call(PageBean2<TorlevoRtcMessage> bean) {
                        // Stores this page's cursor before deciding, so the next request continues
                        // after it.
                        CourseRtcPlaybackAModel.this.nextCursor = bean.getNext_cursor();
                        if (!bean.isHas_next()) {
                            return true;
                        }
                        // Worked example with pageSize 30: a first page gives 12 messages and has
                        // a next page, so counter is 12 and another page is fetched. A second page
                        // gives 25, counter reaches 37, and loading stops with 37 messages.
                        if (counter >= pageSize) {
                            return true;
                        }
                        return false;
                    }
                })
                .scan(new Func2<PageBean2<TorlevoRtcMessage>, PageBean2<TorlevoRtcMessage>, PageBean2<TorlevoRtcMessage>>() {
                    @Override
                    public PageBean2<TorlevoRtcMessage> call(PageBean2<TorlevoRtcMessage> accumulated, PageBean2<TorlevoRtcMessage> page) {
                        // Adds the earlier results after this page's own results and returns this
                        // page. The merged list is ordered newest page first, and it keeps the
                        // newest page's cursors and has_next/has_previous flags.
                        page.getResults().addAll(accumulated.getResults());
                        return page;
                    }

                })
                .last();
    }

    @Override
    public Observable<PageBean2<TorlevoRtcMessage>> getRtcRecordMessages(String classRoom, String nextCursor) {

        return preRtcRecordMessages(classRoom, nextCursor)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * 记录视频记录
     */
    @Override
    public Observable<BaseBean> uploadVideoTime(String faq_id, String chapter_id, String version, VideoBody cur_seconds, String session_id) {
        // Sends the watch record together with the analytics preset properties, the common
        // properties and the session id; the map step passes the response through unchanged.
        return mApiService.recordCourseWatch(faq_id, chapter_id, version, cur_seconds, SensorsDataUtil.getPresetPropertiesJson(),
                SensorsDataUtil.getCommonProperties(), session_id)
                .map(new Func1<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean call(BaseBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }
}
