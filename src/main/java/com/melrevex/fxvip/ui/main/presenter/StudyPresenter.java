/*
 * Presenter for the study screen that subscribes to one model request per method through rxManager
 * and forwards each result to a matching view method. Agreement, recommendation and, when
 * isNeedStatus is false, course-list requests use the presenter as loading callback. Activation,
 * living info and ads pass null. Every failure shows a toast except the agreement request, which
 * ignores errors.
 */
package com.melrevex.fxvip.ui.main.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.IsAgreementBean;
import com.melrevex.fxvip.bean.StudyBean;
import com.melrevex.fxvip.bean.entity.CourseActivateResultBean;
import com.melrevex.fxvip.ui.main.contract.StudyContract;

import java.util.List;

public class StudyPresenter extends StudyContract.Presenter {

    @Override
    public void loadAgreement(String courseId) {
        // Requests the agreement data for courseId with the presenter as loading callback. A
        // failure is dropped without a toast, so the view gets no call at all.
        rxManager.addSubscription(model.getAgreeData(courseId).subscribe(new RxSubscriber<IsAgreementBean>(this) {
            @Override
            protected void handleResult(IsAgreementBean data) {
                view.showAgreement(data);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }

    @Override
    public void activateCourse(String courseId) {
        // Activates courseId with no loading callback. The result goes to showActivateResult and
        // an error goes to a toast.
        rxManager.addSubscription(model.getMyCourseActivate(courseId).subscribe(new RxSubscriber<CourseActivateResultBean>(null) {
            @Override
            protected void handleResult(CourseActivateResultBean mineRecord) {
                view.showActivateResult(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadMyCourses(boolean isNeedStatus) {
        // When isNeedStatus is true no loading callback is used. When it is false the presenter is
        // used. The course list goes to showMyCourseList.
        rxManager.addSubscription(model.getMyCourseList().subscribe(new RxSubscriber<StudyBean>(isNeedStatus ? null : this) {
            @Override
            protected void handleResult(StudyBean mineRecord) {
                view.showMyCourseList(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadLivingInfo() {
        // The living info from getMyCourseLivingInfo is handed to showLivingInfo.
        rxManager.addSubscription(model.getMyCourseLivingInfo().subscribe(new RxSubscriber<StudyBean>(null) {
            @Override
            protected void handleResult(StudyBean mineRecord) {
                view.showLivingInfo(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadRecommendList() {
        // Uses the presenter as loading callback, as loadAgreement does, and sends the course list
        // to showRecommendList.
        rxManager.addSubscription(model.getMyCourseRecommendList().subscribe(new RxSubscriber<List<CourseBean>>(this) {
            @Override
            protected void handleResult(List<CourseBean> mineRecord) {
                view.showRecommendList(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadStudyAds() {
        // Requests the study-screen ad with no loading callback. The ad goes to showStudyAds and
        // an error goes to a toast.
        rxManager.addSubscription(model.getStudyAds().subscribe(new RxSubscriber<AdsBean>(null) {
            @Override
            protected void handleResult(AdsBean result) {
                view.showStudyAds(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

}
