/*
 * Declares the class-selection screen's view, model and presenter. The model's Observable wraps
 * the FocusClassBean in a BaseBean, while onClassDataLoaded takes the bare bean, so the bean must
 * be unwrapped before it reaches the view.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FocusClassBean;

import rx.Observable;

/**
 * 关注的班级选择。
 */
public interface FocusClassContract {

    interface FocusClassContractView extends BaseView {

        void onClassDataLoaded(FocusClassBean classBean);
    }

    interface Model extends BaseModel {

        Observable<BaseBean<FocusClassBean>> getFocusClassList();
    }

    abstract class Presenter extends BasePresenter<FocusClassContractView, Model> {

        public abstract void requestFocusClass();
    }
}
