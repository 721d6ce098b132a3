/*
 * Loads a live series and books or cancels it. addReminder makes no request itself; it asks the
 * view to start subscribing, and the view then calls subscribe with the tag. Each request keeps
 * its subscription in rxManager and only toasts on failure.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.TeachLivingDetailBean;
import com.melrevex.fxvip.bean.TeacherLiveBean;
import com.melrevex.fxvip.ui.course.contract.SeriesLiveContract;

import java.util.HashMap;

/**
 * Detail of a live series. Subscribing books the series under its name (an empty classroom stands
 * for the whole series); the detail is reloaded by the view after each change.
 */
public class SeriesLivePresenter extends SeriesLiveContract.Presenter {

    @Override
    public void loadLivingDetail(String seriesId) {
        rxManager.addSubscription(model.getLivingData(seriesId)
                .subscribe(new RxSubscriber<TeachLivingDetailBean>(this) {
                    @Override
                    protected void handleResult(TeachLivingDetailBean bean) {
                        view.onLivingDetailLoaded(bean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void addReminder(TeacherLiveBean tag) {
        // A null tag is dropped here, so requestSubscribe is reached only when there is a live to
        // book.
        if (tag != null) {
            view.requestSubscribe();
        }
    }

    @Override
    public void subscribe(SeriesLiveContract.View view, TeacherLiveBean tag) {
        // The view parameter shadows the presenter's field, so both the success call and the
        // failure toast go to the view passed in. The booking sends an empty classroom, the tag's
        // name and its series id.
        rxManager.addSubscription(model.reqLiveBooking("", tag.getName(), tag.getSeries_id())
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        view.onSubscribeSuccess();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void unsubscribe(HashMap<String, String> params, String seriesId) {
        // The cancel parameters are built by the caller and passed through with the series id;
        // nothing here checks or adds to them.
        rxManager.addSubscription(model.cancelBooking(params, seriesId)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        view.onUnsubscribeSuccess();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
