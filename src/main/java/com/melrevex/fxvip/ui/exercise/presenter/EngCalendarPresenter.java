/*
 * onStart requests the calendar from the model and registers the subscription with rxManager. A
 * result goes straight to the view, and an error shows only as a toast.
 */
package com.melrevex.fxvip.ui.exercise.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.EngCalendarBean;
import com.melrevex.fxvip.ui.exercise.contract.EngCalendarContract;

/**
 * Loads the calendar once the screen has set up its views.
 */
public class EngCalendarPresenter extends EngCalendarContract.Presenter {

    @Override
    public void onStart() {
        // Each call starts a new request; nothing is cached here.
        rxManager.addSubscription(model.reqEngCalendarInfo()
                .subscribe(new RxSubscriber<EngCalendarBean>(this) {
                    @Override
                    protected void handleResult(EngCalendarBean bean) {
                        view.showCalendarData(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
