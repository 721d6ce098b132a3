/*
 * Each public method asks the model for one piece of live-course data and subscribes to it:
 * calendar entries, the booked-live list, pages of finished lives, or a reservation cancel. Every
 * subscription is added to the shared rxManager. Each result goes to one matching view method, and
 * every failure goes to showShortToast with the message while the error code is dropped. Two
 * methods let the caller supply its own loading callback and use the presenter when none is given.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.bean.PageBean;
import com.melrevex.fxvip.ui.course.contract.LiveListContract;

import java.util.List;

public class LiveListPresenter extends LiveListContract.Presenter {

    @Override
    public void getMyLiveCalendarInfo(String sign_id, String start_date, String end_date, int type) {
        // All four arguments, including the int type, are forwarded to the model unchanged, and
        // the whole list goes to the view as it arrives.
        rxManager.addSubscription(model.getMyLiveCalendarInfo(sign_id, start_date, end_date, type)
                .subscribe(new RxSubscriber<List<LiveCalendarBean>>(this) {

                    @Override
                    protected void handleResult(List<LiveCalendarBean> liveCalendarBeans) {
                        view.showMyLiveCalendar(liveCalendarBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));

    }

    @Override
    public void getMyLiveList(String sign_id, int is_sign, RxSubscriber.LoadingCallBack loadingCallBack) {
        rxManager.addSubscription(model.getMyLiveList(sign_id, is_sign)
                .subscribe(new RxSubscriber<List<LiveCalendarBean>>(loadingCallBack == null ? this : loadingCallBack) {

                    @Override
                    protected void handleResult(List<LiveCalendarBean> liveCalendarBeans) {
                        view.showMyLiveList(liveCalendarBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getMyLiveHasFinishedList(String sign_id, int current_page, int per_page, RxSubscriber.LoadingCallBack loadingCallBack) {
        // current_page and per_page go to the model unchanged. The result comes back as a PageBean
        // rather than a plain list, and the view gets the whole PageBean to handle paging.
        rxManager.addSubscription(model.getMyLiveHasFinishedList(sign_id, current_page, per_page)
                .subscribe(new RxSubscriber<PageBean<LiveCalendarBean>>(loadingCallBack == null ? this : loadingCallBack) {

                    @Override
                    protected void handleResult(PageBean<LiveCalendarBean> pageBean) {

                        view.showLiveHasFinishedList(pageBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void cancelReserve(String reserve_id, String live_id) {
        rxManager.addSubscription(model.cancelReserve(reserve_id, live_id)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean baseBean) {
                        // The whole BaseBean is handed to the view, which reads the outcome of the
                        // cancel from it.
                        view.showCancelReserveResult(baseBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
