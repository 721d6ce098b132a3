/*
 * Loads one course step's details and its video info for display, and uploads watch time. Both
 * loads send their result to a view method and any error to a toast.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.CourseStepDetailContract;

public class CourseStepDetailPresenter extends CourseStepDetailContract.Presenter {
    @Override
    public void getCourseStepDetail(RxSubscriber.LoadingCallBack loading, String session_id, String teacher_id, String chapter_id) {
        // In this signature the loading callback comes first, and the presenter takes its place
        // when it is null. The model receives session_id, teacher_id and chapter_id in that order.
        rxManager.addSubscription(model.getCourseStepDetail(session_id, teacher_id, chapter_id)
                .subscribe(new RxSubscriber<CourseStepBean>(loading == null ? this : loading) {
                    @Override
                    protected void handleResult(CourseStepBean result) {
                        view.showCourseStepDetail(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getVideoInfo2(String course_id, String teacher_id, String chapter_id, String session_id,
                              String chapter_section_id, String section_video_id, String frame_id, String source_type, String source) {
        // All nine ids are forwarded in the order received. The presenter is the loading callback,
        // since this method takes none.
        rxManager.addSubscription(model.getVideoInfo(course_id, teacher_id, chapter_id, session_id, chapter_section_id, section_video_id, frame_id, source_type, source)
                .subscribe(new RxSubscriber<VideoInfoBean>(this) {
                    @Override
                    protected void handleResult(VideoInfoBean result) {
                        view.showVideoInfo(result);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    /**
     * Both outcomes end with hideLoading, and a failed upload also shows msg, so the
     * view can tell it apart from a request still in flight. No loading callback is used.
     */
    @Override
    public void uploadVideoTime3(String course_id, String teacher_id, String chapter_id, VideoBody videoBody, String source) {
        // teacher_id and chapter_id fill the second and third arguments of model.uploadVideoTime,
        // followed by the VideoBody and source.
        rxManager.addSubscription(model.uploadVideoTime(course_id, teacher_id, chapter_id, videoBody, source).subscribe(new RxSubscriber<BaseBean>(null) {
            @Override
            protected void handleResult(BaseBean result) {
                view.hideLoading();
            }

            @Override
            protected void showError(int code, String msg) {
                view.hideLoading();
                view.showShortToast(msg);
            }
        }));
    }
}
