/*
 * Fetches one feedback entry by id: the Presenter's getFeedBackDetail mirrors the Model call,
 * whose Observable yields the FeedBackDetailBean type that showFeedBackDetail takes.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.FeedBackDetailBean;

import rx.Observable;

public interface FeedBackDetailContract {
    interface View extends BaseView {
        void showFeedBackDetail(FeedBackDetailBean result);
    }

    interface Model extends BaseModel {
        Observable<FeedBackDetailBean> getFeedBackDetail(String id);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getFeedBackDetail(String id);
    }
}
