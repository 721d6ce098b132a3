/*
 * Looks up a chain of options: schools by province, city and type ids, then departments, majors
 * and targets by a single id, all as BaseBean-wrapped lists of CustomBean.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.CustomBean;

import java.util.List;

import rx.Observable;

public interface SchoolContract {
    interface View extends BaseView {
        void showSchools(List<CustomBean> result);
    }

    interface Model extends BaseModel {
        Observable<BaseBean<List<CustomBean>>> getSchool(String proId, String cityId, String typeId);

        Observable<BaseBean<List<CustomBean>>> getDepartment(String id);

        Observable<BaseBean<List<CustomBean>>> getMajor(String id);

        Observable<BaseBean<List<CustomBean>>> getSchoolTarget(String id);
    }

    /**
     * Every lookup ends in the one showSchools callback, so the callback itself carries no sign of
     * which level a list belongs to.
     */
    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getSchool(String proId, String cityId, String typeId);

        public abstract void getDepartment(String id);

        public abstract void getMajor(String id);

        public abstract void getSchoolTarget(String id);
    }
}
