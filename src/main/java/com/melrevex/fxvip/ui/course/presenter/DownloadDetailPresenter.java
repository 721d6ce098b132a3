package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.DownloadDetailContract;

/**
 * Sends the progress of an offline video. The view shows its loading dialog before the call; it
 * is closed when the call ends, whatever the result.
 */
public class DownloadDetailPresenter extends DownloadDetailContract.Presenter {

    @Override
    public void uploadVideo(String courseId, String subjectId, String sectionId, VideoBody body, String mode) {
        rxManager.addSubscription(model.uploadVideoTime(courseId, subjectId, sectionId, body, mode)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
