/*
 * Loads live notices without arguments or paging. The presenter's getLiveNotices triggers the
 * model call of the same name, and the view receives the returned list whole through showNotices.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.LiveNoticeBean;

import java.util.List;

import rx.Observable;

/**
 * The notices of upcoming lives.
 */
public interface LiveNoticeContract {

    interface LiveNoticeView extends BaseView {

        void showNotices(List<LiveNoticeBean> notices);

    }

    interface Model extends BaseModel {

        Observable<List<LiveNoticeBean>> getLiveNotices();

    }

    abstract static class Presenter extends BasePresenter<LiveNoticeView, Model> {

        public abstract void getLiveNotices();

    }

}
