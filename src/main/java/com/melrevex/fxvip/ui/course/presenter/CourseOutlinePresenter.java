/*
 * Loads the details of one video for the outline screen. requestVideoInfo passes the id to the
 * model and keeps the subscription in rxManager. The result goes to onVideoInfo, and a failed
 * request only shows a toast, so the view gets no other call.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.ui.course.contract.CourseOutlineContract;

public class CourseOutlinePresenter extends CourseOutlineContract.Presenter {

    @Override
    public void requestVideoInfo(String videoId) {
        rxManager.addSubscription(model.getVideoInfo(videoId)
                .subscribe(new RxSubscriber<VideoInfoBean>(this) {
                    @Override
                    protected void handleResult(VideoInfoBean videoInfoBean) {
                        view.onVideoInfo(videoInfoBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
