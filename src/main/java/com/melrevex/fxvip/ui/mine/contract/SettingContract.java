/*
 * Logs the user out: the Presenter's void logout mirrors the Model call, whose BaseBean fits
 * onLogoutResult, the contract's only callback.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;

import rx.Observable;

public interface SettingContract {
    interface View extends BaseView {

        void onLogoutResult(BaseBean result);
    }

    interface Model extends BaseModel {

        Observable<BaseBean> logout();
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void logout();
    }
}
