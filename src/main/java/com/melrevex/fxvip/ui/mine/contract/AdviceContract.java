/*
 * Declares the feedback screen's view, model and presenter. The model offers three RxJava
 * Observables: the red-point flag, the type list and the submission result. Each has a matching
 * view callback: showHasHistory, showFeedbackTypes and onSubmitSuccess. The presenter, typed over
 * both, has one load step and one submit step.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.body.FeedbackBody;
import java.util.List;

import rx.Observable;

/**
 * 意见反馈：反馈类型、历史反馈提示与提交。
 */
public interface AdviceContract {

    interface AdviceView extends BaseView {

        void showFeedbackTypes(List<FeedbackBean> beans);

        void showHasHistory(ShowReadPointBean data);

        void onSubmitSuccess();
    }

    interface Model extends BaseModel {

        Observable<ShowReadPointBean> getRedPoint();

        Observable<BaseBean> feedback(FeedbackBody body);

        Observable<List<FeedbackBean>> getFeedbackTypes();
    }

    abstract class Presenter extends BasePresenter<AdviceView, Model> {

        /**
         * Loads the feedback types and whether the user has earlier feedback.
         */
        public abstract void requestFeedbackTypes();

        public abstract void submitFeedback(FeedbackBody body);
    }
}
