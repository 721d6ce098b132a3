/*
 * Supports RTC lesson playback by loading recorded messages for a session and chapter and by
 * reporting watch time. The message load shows its page in the view and any error as a toast. The
 * watch-time report ignores both its result and any error.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.PageBean2;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.bean.entity.TorlevoRtcMessage;
import com.melrevex.fxvip.ui.course.contract.CourseRtcPlaybackAContract;

public class CourseRtcPlaybackAPresenter extends CourseRtcPlaybackAContract.Presenter {


    @Override
    public void getRtcRecordMessages(String sessionId, String chapterId, RxSubscriber.LoadingCallBack loading) {
        // loading is handed straight to the subscriber, with no fallback to the presenter when it
        // is null.
        rxManager.addSubscription(model.getRtcRecordMessages(sessionId, chapterId).subscribe(new RxSubscriber<PageBean2<TorlevoRtcMessage>>(loading) {
            @Override
            protected void handleResult(PageBean2<TorlevoRtcMessage> result) {
                view.showRtcRecordMessages(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void uploadVideoTime2(String course_id, String chapter_id, String section_id, VideoBody videoTime, String source) {
        // No loading callback is given and both handlers are empty, so the upload gives the user
        // no feedback either way.
        rxManager.addSubscription(model.uploadVideoTime(course_id, chapter_id, section_id, videoTime, source).subscribe(new RxSubscriber<BaseBean>(null) {
            @Override
            protected void handleResult(BaseBean result) {

            }

            @Override
            protected void showError(int code, String msg) {

            }
        }));
    }
}
