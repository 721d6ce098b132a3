/*
 * Drives the reservation flow for a live course: it loads the reservable slots for a live and
 * module within a date range, loads the live's subjects, and submits the chosen periods. Each call
 * goes through the model, and its subscription is kept in rxManager. The two loading calls report
 * failures as a toast. confirmReserve instead sends both success and failure to their own view
 * callbacks.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LiveReserveBean;
import com.melrevex.fxvip.bean.PeriodsBody;
import com.melrevex.fxvip.bean.ReserveSubjectBean;
import com.melrevex.fxvip.ui.course.contract.LiveReserveContract;

import java.util.List;

public class LiveReservePresenter extends LiveReserveContract.Presenter{
    @Override
    public void getLiveReserveInfo(String live_id, String live_module_id,String start_date,String end_date) {
        // All four arguments are forwarded to the model as given; the presenter does not check
        // that start_date comes before end_date.
        rxManager.addSubscription(model.getLiveReserveInfo(live_id, live_module_id,start_date,end_date)
                .subscribe(new RxSubscriber<List<LiveReserveBean>>(this) {
                    @Override
                    protected void handleResult(List<LiveReserveBean> liveReserveBeans) {
                        view.showLiveReserveInfo(liveReserveBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getLiveSubject(String live_id) {
        rxManager.addSubscription(model.getLiveSubject(live_id)
                .subscribe(new RxSubscriber<List<ReserveSubjectBean>>(this) {
                    @Override
                    protected void handleResult(List<ReserveSubjectBean> reserveSubjectBeans) {
                        view.showLiveSubjects(reserveSubjectBeans);

                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);

                    }
                }));
    }

    @Override
    public void confirmReserve(String live_id, PeriodsBody periods) {
        rxManager.addSubscription(model.confirmReserve(live_id,periods)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean baseBean) {
                        // The response body is ignored; reaching handleResult alone counts as a
                        // successful reservation.
                        view.onReserveSuccess();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        // Unlike the other handlers here, this one passes the error code on with
                        // the message, so the view can tell kinds of failure apart.
                        view.onReserveFailed(code, msg);
                    }
                }));
    }

}
