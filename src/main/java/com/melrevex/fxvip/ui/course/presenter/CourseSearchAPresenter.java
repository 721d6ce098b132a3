/*
 * Backs course search. It loads the search page's initial content as tagged entities, runs paged
 * course searches, and sends two requests whose replies are discarded: a header lookup for a word
 * and a hot-word click count. Tagged entities are routed to the hot-word, ads or consult view
 * methods. getCourseSearch skips the request entirely when the query is empty.
 */
package com.melrevex.fxvip.ui.course.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.bean.PasswordCodeBean;
import com.melrevex.fxvip.bean.SearchConsultBean;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.course.contract.CourseSearchAContract;

import java.util.List;

public class CourseSearchAPresenter extends CourseSearchAContract.Presenter {
    @Override
    public void fetchData2() {
        // Each TagEntity that fetchData emits is dispatched on its own, with the presenter as
        // loading callback.
        rxManager.addSubscription(model.fetchData()
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity result) {
                        handleEntity(CourseSearchAPresenter.this, result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    static void handleEntity(CourseSearchAPresenter presenter, TagEntity entity) {
        presenter.dispatchEntity(entity);
    }

    /**
     * Tags are matched against simple class names. "HotwordBean" carries a list of hot words,
     * "AdsBean" a list of ads, and "SearchConsultBean" a single consult object. A null tag or any
     * other tag is ignored. Each payload must have the shape its tag implies, because the list
     * casts cannot check element types.
     */
    private void dispatchEntity(TagEntity entity) {
        String tag = entity.getTag();
        if (TextUtils.equals(tag, HotwordBean.class.getSimpleName())) {
            view.showHotwords((List<HotwordBean>) entity.getEntity());
        } else if (TextUtils.equals(tag, AdsBean.class.getSimpleName())) {
            view.showAds((List<AdsBean>) entity.getEntity());
        } else if (TextUtils.equals(tag, SearchConsultBean.class.getSimpleName())) {
            view.showSearchConsult((SearchConsultBean) entity.getEntity());
        }
    }

    @Override
    public void getSearchHeader(String word) {
        // The PasswordCodeBean reply is not used and errors are dropped, so only the request
        // itself has any effect.
        rxManager.addSubscription(model.getSearchHeader(word).subscribe(new RxSubscriber<PasswordCodeBean>(null) {
            @Override
            protected void handleResult(PasswordCodeBean result) {

            }

            @Override
            protected void showError(int code, String msg) {

            }
        }));
    }

    @Override
    public void countHotWordClick(String word) {
        // Sends the clicked word; success and failure are both ignored.
        rxManager.addSubscription(model.countHotWordClick(word).subscribe(new RxSubscriber<BaseBean>(null) {
            @Override
            protected void handleResult(BaseBean result) {

            }

            @Override
            protected void showError(int code, String msg) {

            }
        }));
    }

    @Override
    public void getCourseSearch(String query, int page, int page_size, RxSubscriber.LoadingCallBack loading) {
        // TextUtils.isEmpty is true for both null and "", so a blank query only hides the loading
        // state and sends no request. On this path loading must not be null, and unlike most calls
        // here it has no fallback to the presenter.
        if (TextUtils.isEmpty(query)) {
            loading.hideLoading();
        } else {
            rxManager.addSubscription(model.getCourseSearch(query, page, page_size)
                    .subscribe(new RxSubscriber<PageBean<CourseBean>>(loading) {
                        @Override
                        protected void handleResult(PageBean<CourseBean> result) {
                            view.showCourseSearchResult(result);
                        }

                        @Override
                        protected void showError(int code, String msg) {
                            view.showShortToast(msg);
                        }
                    }));
        }
    }

}
