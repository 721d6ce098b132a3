/*
 * Loads and saves the user's business course list, with getUserBusinessCourse yielding the
 * BusinessCourseBean items that showUserBusinessCourses takes.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.BusinessCourseBean;

import java.util.List;

import rx.Observable;

public interface SubjectManageAContract {

    interface View extends BaseView {
        void showUserBusinessCourses(List<BusinessCourseBean> result);

        void onEditSuccess();
    }

    interface Model extends BaseModel {
        Observable<List<BusinessCourseBean>> getUserBusinessCourse();

        /**
         * Sends the whole list at once, and its BaseBean reply has no View counterpart, since
         * onEditSuccess takes no argument.
         */
        Observable<BaseBean> editUserBusinessCourse(List<BusinessCourseBean> param);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getUserBusinessCourse();

        public abstract void editUserBusinessCourse(List<BusinessCourseBean> param);
    }
}
