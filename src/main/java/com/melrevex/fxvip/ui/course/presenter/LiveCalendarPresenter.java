/*
 * Fetches live sessions for a date range through the model and passes them to the view. The
 * subscription is registered with rxManager. On failure only the message is shown, as a short
 * toast, and the error code is dropped.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.LiveCalendarBean;
import com.melrevex.fxvip.ui.course.contract.LiveCalendarContract;

import java.util.List;

public class LiveCalendarPresenter extends LiveCalendarContract.Presenter {

    @Override
    public void getLiveInfo(String start_date, String end_date) {
        rxManager.addSubscription(model.getLiveInfo(start_date, end_date)
                .subscribe(new RxSubscriber<List<LiveCalendarBean>>(this) {

                    @Override
                    protected void handleResult(List<LiveCalendarBean> liveCalendarBeans) {
                        // start_date and end_date are passed back to the view with the list, so
                        // the view knows which range this result covers.
                        view.showLiveCalendar(start_date, end_date, liveCalendarBeans);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));

    }
}
