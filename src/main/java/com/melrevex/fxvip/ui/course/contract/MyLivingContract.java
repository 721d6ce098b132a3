/*
 * Declares an empty contract: Model, View and Presenter add nothing to BaseModel, BaseView and
 * BasePresenter.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;

public interface MyLivingContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {

    }

    abstract static class Presenter extends BasePresenter<View, Model> {

    }

}
