/*
 * Routes a user from a purchased course to either the study home screen or the course player, but
 * only after checking the course's state. Both public entry points go through checkCourseThen. It
 * rejects an expired course, then any course whose status is not 1, each with a toast. Otherwise
 * it asks the server for the course's flow value. A flow of 0 runs the supplied callback with the
 * same course bean, and any other flow opens a web page for the course's steps instead. No context
 * is passed in, so every screen is started from the activity that AppManager reports as topmost.
 */
package com.melrevex.fxvip.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevex.common.baseapp.AppManager;
import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.R;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CommentBean;
import com.melrevex.fxvip.bean.IsAgreementBean;
import com.melrevex.fxvip.bean.MyCourseBean;
import com.melrevex.fxvip.environment.DevEnvironmentConfig;
import com.melrevex.fxvip.ui.course.activity.CourseStudyHomeActivity;
import com.melrevex.fxvip.ui.main.activity.WebViewActivity;

import rx.Subscriber;

public class CourseRouterUtil {
    /**
     * deadline_stamp is in seconds, so it is scaled to milliseconds before it is compared with the
     * clock. For example, a stamp of 100 becomes 100000 ms. A null deadline skips this check
     * entirely.
     */
    private static void checkCourseThen(MyCourseBean myCourseBean, ICallBack1<MyCourseBean> callBack1) {
        if (myCourseBean.deadline_stamp != null && myCourseBean.deadline_stamp * 1000 - System.currentTimeMillis() < 0) {
            ToastUtils.showShort(R.string.course_has_pass_time);
            return;
        }
        if (myCourseBean.status != 1) {
            ToastUtils.showShort(R.string.course_has_freeze);
        } else {
            // 查询协议状态：flow 为 0 时直接进入，否则打开网页流程
            Api.getService(ApiService.class)
                    .getCourseFlow(myCourseBean.uuid, true)
                    .map(BaseBean::getData)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(new Subscriber<IsAgreementBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Falls back to the throwable's toString so the toast still has text
                            // when getMessage returns null.
                            ToastUtils.showShort(e.getMessage() != null ? e.getMessage() : e.toString());
                        }

                        @Override
                        public void onNext(IsAgreementBean isAgreementBean) {
                            // A null result ends silently, so neither the callback nor the web
                            // page runs.
                            if (isAgreementBean != null) {
                                if (isAgreementBean.getFlow() == 0) {
                                    callBack1.todo(myCourseBean);
                                } else {
                                    // The page address is built from the environment's base URL
                                    // and the course uuid, so it follows whichever environment
                                    // DevEnvironmentConfig currently selects.
                                    String url = DevEnvironmentConfig.getYtBaseUrl() + "study/step/" + myCourseBean.uuid + "?isNewAuth=true";
                                    WebViewActivity.start(AppManager.getInstance().getTopActivity(), url, "");
                                }

                            }
                        }
                    });
        }
    }

    private static void openStudyHome(MyCourseBean myCourseBean) {
        CourseStudyHomeActivity.start(AppManager.getInstance().getTopActivity(), DataTreatingUtil.fromMyCourse(myCourseBean));
    }

    private static void openCourseComment(CommentBean commentBean, MyCourseBean myCourseBean) {
        MyUtils.startCoursePlayer(AppManager.getInstance().getTopActivity(), commentBean, true);
    }

    public static void toStudyHome(MyCourseBean myCourseBean) {
        checkCourseThen(myCourseBean, CourseRouterUtil::openStudyHome);
    }

    public static void toComment(MyCourseBean myCourseBean, CommentBean commentBean) {
        // The lambda captures commentBean, so the comment data can pass through checkCourseThen's
        // single-argument callback and reach the player.
        checkCourseThen(myCourseBean, bean -> CourseRouterUtil.openCourseComment(commentBean, bean));
    }
}
