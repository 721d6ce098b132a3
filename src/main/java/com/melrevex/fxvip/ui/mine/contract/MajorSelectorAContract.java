/*
 * Supports two ways of choosing a major: paging through the CategoryBean entries under a
 * department id, and a free-text search returning BusinessMajorBean lists.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BusinessMajorBean;
import com.melrevex.fxvip.bean.CategoryBean;

import java.util.List;

import rx.Observable;

public interface MajorSelectorAContract {

    interface View extends BaseView {
        void showSchoolMajor(String departmentId, List<CategoryBean> beans, int type, boolean isLoadMore);

        void showSearchResult(List<BusinessMajorBean> beans);
    }

    interface Model extends BaseModel {
        Observable<List<CategoryBean>> getSchoolMajor(int page, String departmentId);

        Observable<List<BusinessMajorBean>> searchSchoolMajor(String query);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Takes type and isLoadMore beyond what the Model needs; showSchoolMajor receives both
         * back together with the department id and the page's CategoryBean list.
         */
        public abstract void getSchoolMajor(int page, String departmentId, int type, boolean isLoadMore);

        public abstract void searchSchoolMajor(String query);
    }
}
