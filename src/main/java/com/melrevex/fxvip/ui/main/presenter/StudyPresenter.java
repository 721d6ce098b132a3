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
        // The presenter is the loading callback here. Errors are not shown to the user.
        mRxManage.add(mModel.getAgreeData(courseId).subscribe(new RxSubscriber<IsAgreementBean>(this) {
            @Override
            protected void handleResult(IsAgreementBean data) {
                mView.showAgreement(data);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }

    @Override
    public void activateCourse(String courseId) {
        // Activation runs without a loading callback. Failure messages are shown as a toast.
        mRxManage.add(mModel.getMyCourseActivate(courseId).subscribe(new RxSubscriber<CourseActivateResultBean>(null) {
            @Override
            protected void handleResult(CourseActivateResultBean mineRecord) {
                mView.showActivateResult(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                mView.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadMyCourses(boolean isNeedStatus) {
        // When isNeedStatus is true no loading callback is used. When it is false the presenter is
        // used. The course list goes to showLivingInfo.
        mRxManage.add(mModel.getMyCourseList().subscribe(new RxSubscriber<StudyBean>(isNeedStatus ? null : this) {
            @Override
            protected void handleResult(StudyBean mineRecord) {
                mView.showLivingInfo(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                mView.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadLivingInfo() {
        // The living info from getMyCourseLivingInfo is handed to showMyCourseList.
        mRxManage.add(mModel.getMyCourseLivingInfo().subscribe(new RxSubscriber<StudyBean>(null) {
            @Override
            protected void handleResult(StudyBean mineRecord) {
                mView.showMyCourseList(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                mView.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadRecommendList() {
        // Uses the presenter as the loading callback. Errors are shown as a toast.
        mRxManage.add(mModel.getMyCourseRecommendList().subscribe(new RxSubscriber<List<CourseBean>>(this) {
            @Override
            protected void handleResult(List<CourseBean> mineRecord) {
                mView.showRecommendList(mineRecord);
            }

            @Override
            protected void showError(int code, String msg) {
                mView.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadStudyAds() {
        // Study ads load with no loading callback, and failures are shown as a toast.
        mRxManage.add(mModel.getStudyAds().subscribe(new RxSubscriber<AdsBean>(null) {
            @Override
            protected void handleResult(AdsBean result) {
                mView.showStudyAds(result);
            }

            @Override
            protected void showError(int code, String msg) {
                mView.showShortToast(msg);
            }
        }));
    }

}
