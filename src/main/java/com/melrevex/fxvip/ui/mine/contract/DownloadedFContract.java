/*
 * Ties a parameterless loadDownloaded trigger to a Model Observable of CourseStatusBean lists and
 * to onDataLoaded, the View's only callback, which takes such a list.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.CourseStatusBean;

import java.util.List;

import rx.Observable;

public interface DownloadedFContract {
    interface View extends BaseView {
        void onDataLoaded(List<CourseStatusBean> result);
    }

    interface Model extends BaseModel {
        Observable<List<CourseStatusBean>> getCourseStatus();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void loadDownloaded();

    }
}
