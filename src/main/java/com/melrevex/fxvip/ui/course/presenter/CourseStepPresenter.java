/*
 * Loads and updates the outline of a course and subject. Outline, social group and school choice
 * run under the loading callback the caller passes. Video info and progress upload use the
 * presenter itself. Every call keeps its subscription in rxManager. A successful progress upload
 * makes the view reload, so the outline shown follows the server after each recorded video.
 */
package com.melrevex.fxvip.ui.course.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.SocialBean;
import com.melrevex.fxvip.bean.VideoInfoBean;
import com.melrevex.fxvip.bean.body.SelectSchoolBody;
import com.melrevex.fxvip.bean.body.VideoBody;
import com.melrevex.fxvip.ui.course.contract.OutlineContract;

/**
 * Outline of a bought course, for the plain and the directional outline. The outline list
 * carries the directional fields (school code and state) too, so both screens load it the same
 * way.
 */
public class CourseStepPresenter extends OutlineContract.Presenter {

    @Override
    public void getCourseStep(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId) {
        // The caller's loading callback lets the page tie the outline load to its own refresh
        // state.
        rxManager.addSubscription(model.getOutlineList(courseId, subjectId)
                .subscribe(new RxSubscriber<CourseStepBean>(loadingCallBack) {
                    @Override
                    protected void handleResult(CourseStepBean courseStepBean) {
                        view.onCourseStepLoaded(courseStepBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getVideoInfo(String course, String chapter, String section, String course_section, String subject, String type, String token, String historyToken, String orderNo) {
        // All nine values go to the model unchanged and in the same order. Swapping two of the
        // many string parameters would not be caught by the compiler.
        rxManager.addSubscription(model.getVideoInfo(course, chapter, section, course_section, subject, type, token, historyToken, orderNo)
                .subscribe(new RxSubscriber<VideoInfoBean>(this) {
                    @Override
                    protected void handleResult(VideoInfoBean videoInfoBean) {
                        view.onVideoInfoLoaded(videoInfoBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    /**
     * The view shows its loading dialog for the upload; it is closed when the upload ends.
     */
    @Override
    public void uploadVideoRecord(String courseId, String subjectId, String sectionId, VideoBody body, String schoolCode) {
        rxManager.addSubscription(model.uploadVideoTime(courseId, subjectId, sectionId, body, schoolCode)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean bean) {
                        // Success calls reload rather than passing the bean on, so the outline is
                        // fetched again and shows the recorded progress from the server.
                        view.reload();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void getSocialGroup(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId) {
        rxManager.addSubscription(model.getGroup(courseId, subjectId)
                .subscribe(new RxSubscriber<SocialBean>(loadingCallBack) {
                    @Override
                    protected void handleResult(SocialBean socialBean) {
                        view.onSocialLoaded(socialBean);
                    }

                    // Besides the toast, onSocialFailed is called with null, so the view hears of
                    // the failure and can clear or hide the group area.
                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                        view.onSocialFailed(null);
                    }
                }));
    }

    @Override
    public void selectSchool(RxSubscriber.LoadingCallBack loadingCallBack, String courseId, String subjectId, SelectSchoolBody body) {
        // Submitting a school answers with a SocialBean, handed to onSchoolSelected; a failure
        // only toasts, leaving the previous group shown.
        rxManager.addSubscription(model.submitSchool(courseId, subjectId, body)
                .subscribe(new RxSubscriber<SocialBean>(loadingCallBack) {
                    @Override
                    protected void handleResult(SocialBean socialBean) {
                        view.onSchoolSelected(socialBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
