/*
 * Loads the status of each downloaded course from the model and passes the list to the view. A
 * null list becomes an empty one, and errors are shown as a short toast.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.CourseStatusBean;
import com.melrevex.fxvip.ui.mine.contract.DownloadedFContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载课程：加载各课程的状态（正常、过期、冻结）交给列表。
 */
public class DownloadedPresenter extends DownloadedFContract.Presenter {

    @Override
    public void loadDownloaded() {
        // The subscriber is given null rather than the presenter as its loading callback.
        rxManager.addSubscription(model.getCourseStatus()
                .subscribe(new RxSubscriber<List<CourseStatusBean>>(null) {
                    @Override
                    protected void handleResult(List<CourseStatusBean> result) {
                        // A response without data counts as no courses.
                        view.onDataLoaded(result == null ? new ArrayList<>() : result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
