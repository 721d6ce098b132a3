/*
 * Sets the MVP contract for a home manager screen. The Presenter's loadData is the only entry
 * point, and the Model's fetchData gives back a TagEntity. The Presenter must turn that into
 * categories, video, hot words and year data for the View.
 */
package com.melrevex.fxvip.ui.main.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.HomeCategoryBean;
import com.melrevex.fxvip.bean.HomeVideoBean;
import com.melrevex.fxvip.bean.HomeYearBean;
import com.melrevex.fxvip.bean.HotwordBean;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.List;

import rx.Observable;

public interface HomeManagerFContract {
    interface View extends BaseView {
        void showCategories(List<HomeCategoryBean> categoties);
        void showHomeVideo(HomeVideoBean result);
        void showHotwords(List<HotwordBean> result);
        void showHomeYear(HomeYearBean result);
    }

    interface Model extends BaseModel {
        Observable<TagEntity> fetchData();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadData();
    }
}
