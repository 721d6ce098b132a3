package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.JointDiscountResultBean;
import com.melrevex.fxvip.bean.JointInfoBean;

import rx.Observable;

/**
 * Joint discount: the course groups that can be bought together, and the price of a selection.
 */
public interface JointDiscountContract {

    interface IView extends BaseView {

        void onJointInfo(JointInfoBean info);

        void onJointInfoFailed(int action, String msg);

        void onDiscountResult(JointDiscountResultBean result);

        void onDiscountError(int action, String msg);

    }

    interface Model extends BaseModel {

        Observable<JointInfoBean> getJointInfo(String bizType);

        Observable<JointDiscountResultBean> selectJointCourse(String activityName, String courseIds);

    }

    abstract static class Presenter extends BasePresenter<IView, Model> {

        public abstract void getJointInfo(String courseId);

        /**
         * courseIds: the base course and the selected courses, comma separated.
         */
        public abstract void calcJointDiscount(String activityName, String courseIds);

    }

}
