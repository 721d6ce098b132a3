/*
 * Presenter for the school/major picker. It pages through the major list and runs a debounced
 * search. Three subscription fields track the latest page request, the pending 200 ms timer and
 * the latest search, so each new call can cancel the one before it. A search reaches the model
 * only after the timer fires without being replaced, and every subscription is also registered
 * with rxManager.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BusinessMajorBean;
import com.melrevex.fxvip.bean.CategoryBean;
import com.melrevex.fxvip.ui.mine.contract.MajorSelectorAContract;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 学校/专业选择screen 数据控制类
 */

public class MajorSelectorAPresenter extends MajorSelectorAContract.Presenter {
    private Subscription schoolMajorSubscription; // 最新的专业列表请求订阅
    private Subscription debounceSubscription; // 防抖定时器的订阅，用于取消
    private Subscription searchSubscription; // 搜索请求订阅，用于取消

    /**
     * Cancels only live subscriptions and skips null or already finished ones, so the fields can
     * be passed in before they are first assigned.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
    @Override
    public void getSchoolMajor(int currentPage, String excludeField, int pageSize, boolean isFirstRequest) {
        // 非首次请求时取消上一次未完成的请求
        if (!isFirstRequest) {
            // For a first request the previous page request is left running. Later pages cancel
            // it, so an older page request stops once a newer one starts.
            unsubscribe(schoolMajorSubscription);
        }

        schoolMajorSubscription= model.getSchoolMajor( currentPage, excludeField)
                .subscribe(new RxSubscriber<List<CategoryBean>>(null) {
                    @Override
                    protected void handleResult( List<CategoryBean> major) {
                        view.showSchoolMajor(excludeField, major,pageSize,isFirstRequest);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(schoolMajorSubscription);
    }

    @Override
    public void searchSchoolMajor(String query) {
        // 先取消上一次定时器和请求订阅（避免重复请求）
        unsubscribe(debounceSubscription);
        unsubscribe(searchSubscription);

        // 重新启动200毫秒定时器
        debounceSubscription = Observable.timer(200L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioMain())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // For example, calls with "a" and then "ab" within 200 ms cancel the first
                    // timer, so only "ab" is sent to the model.
                    @Override
                    public void onNext(Long aLong) {
                        // 保存搜索请求订阅，便于后续取消
                        searchSubscription = model.searchSchoolMajor( query)
                                .subscribe(new RxSubscriber<List<BusinessMajorBean>>(null) {
                                    @Override
                                    protected void handleResult( List<BusinessMajorBean> major) {
                                        view.showSearchResult(major);
                                    }

                                    @Override
                                    protected void showError(int code,String msg) {
                                        view.showShortToast(msg);
                                    }
                                });
                        rxManager.addSubscription(searchSubscription);
                    }
                });
        // 添加防抖订阅到管理器
        rxManager.addSubscription(debounceSubscription);
    }
}
