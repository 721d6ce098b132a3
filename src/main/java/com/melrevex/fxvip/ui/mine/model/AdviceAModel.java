/*
 * Serves the feedback page with three independent requests: the red-point state, the list of
 * feedback types to choose from, and the submission of a FeedbackBody. The two read calls unwrap
 * BaseBean to their payload, while the submission keeps the full BaseBean. Each chain ends with
 * RxSchedulers.ioMain.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.api.OpenService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FeedbackBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.body.FeedbackBody;

import java.util.List;

import com.melrevex.fxvip.ui.mine.contract.AdviceContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * Feedback-page model holding two clients. ApiService serves the red-point and submission calls,
 * and OpenService serves the feedback-type list.
 */
public class AdviceAModel implements AdviceContract.Model {
    private ApiService mApiService;
    private OpenService mOpenService;

    public AdviceAModel() {
        mApiService = Api.getService(ApiService.class);
        mOpenService = Api.getService(OpenService.class);
    }

    @Override
    public Observable<ShowReadPointBean> getRedPoint() {
        return mApiService.getRedPoint()
                .map(new Func1<BaseBean<ShowReadPointBean>, ShowReadPointBean>() {
                    @Override
                    public ShowReadPointBean call(BaseBean<ShowReadPointBean> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<ShowReadPointBean>ioMain());
    }
    /**
     * There is no map step here, so the caller gets the whole response object and not just its
     * data.
     */
    @Override
    public Observable<BaseBean> feedback(FeedbackBody body) {
        return mApiService.submitFeedback(body)
                .compose(RxSchedulers.<BaseBean>ioMain());
    }

    @Override
    public Observable<List<FeedbackBean>> getFeedbackTypes() {
        // The type list comes from OpenService, not ApiService, and only its data list is emitted;
        // an absent list arrives as null, not as an empty list.
        return mOpenService.getFeedbackTypes()
                .map(new Func1<BaseBean<List<FeedbackBean>>, List<FeedbackBean>>() {
                    @Override
                    public List<FeedbackBean> call(BaseBean<List<FeedbackBean>> httpResult) {
                        return httpResult.getData();
                    }
                })
                .compose(RxSchedulers.<List<FeedbackBean>>ioMain());
    }
}
