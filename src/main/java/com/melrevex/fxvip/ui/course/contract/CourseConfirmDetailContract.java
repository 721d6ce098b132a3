/*
 * Loads one class-hours confirmation detail by id and submits a confirmation given as a key-value
 * map. The presenter's two void calls match the model's two Observables. The view receives the
 * detail bean or the submit result as a BaseBean.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ClassHoursConfirmDetailBean;

import java.util.Map;

import rx.Observable;

public interface CourseConfirmDetailContract {
    /**
     * The submit map is passed as a plain Map<String, Object>, so its keys and value types are not
     * checked at compile time.
     */
    interface Model extends BaseModel {
        /**
         * 课时确认详情
         */
        Observable<ClassHoursConfirmDetailBean> queryClassHoursConfirmDetailBean(String id);

        /**
         * 提交课时确认
         *
         * @param params
         */
        Observable<BaseBean> submitClassHoursConfirm(Map<String, Object> params);

    }

    interface View extends BaseView {

        /**
         * 课时确认详情
         *
         * @param data
         */
        void showClassHoursConfirmDetail(ClassHoursConfirmDetailBean data);


        /**
         * 提交课时确认 结果
         *
         * @param data
         */
        void showSubmitResult(BaseBean data);
    }

    /**
     * The detail lookup takes one string, named classId here and id in the model.
     */
    abstract static class Presenter extends BasePresenter<CourseConfirmDetailContract.View, CourseConfirmDetailContract.Model> {

        /**
         * 课时确认详情
         *
         * @param classId
         */
        public abstract void queryClassHoursConfirmDetailBean(String classId);

        /**
         * 提交课时确认
         *
         * @param params
         */
        public abstract void submitClassHoursConfirm(Map<String, Object> params);

    }
}
