/*
 * Runs two requests for the live search screen through the model and hands each outcome to the
 * view: a keyword search whose result goes to showSearchLive, and a booking for one result item.
 * Each subscription is registered with rxManager, and each failure only shows its message as a
 * toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.SearchLiveBean;
import com.melrevex.fxvip.ui.course.adapter.TeacherLiveItem;
import com.melrevex.fxvip.ui.course.contract.TeacherLiveSearchContract;

/**
 * Searches lives and books one from the results; after a booking the view searches again, so the
 * result shows its new state.
 */
public class TeacherLiveSearchPresenter extends TeacherLiveSearchContract.Presenter {

    @Override
    public void searchLive(String keyword, String subjectId) {
        // Each call starts a new request with the keyword and subject id as given, so two quick
        // searches can both report to the view.
        rxManager.addSubscription(model.search(keyword, subjectId)
                .subscribe(new RxSubscriber<SearchLiveBean>(this) {
                    @Override
                    protected void handleResult(SearchLiveBean searchLiveBean) {
                        view.showSearchLive(searchLiveBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void bindAdapter(TeacherLiveItem item) {
        // The booking result is typed as Object, which is why the unchecked warning is silenced;
        // only the arrival of a result is used, never its content.
        @SuppressWarnings("unchecked")
        rx.Observable<Object> booking = model.reqLiveBooking(item.getClassroom(), item.getName());
        rxManager.addSubscription(booking.subscribe(new RxSubscriber<Object>(this) {
            @Override
            protected void handleResult(Object result) {
                // The view gets back the item that was booked, not the response.
                view.showTeacherLive(item);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }
}
