/*
 * MVP contract for the order activity. The model emits a full SettingBean, but the view's
 * showOrderSwitch takes only a boolean.
 */
package com.melrevex.fxvip.ui.order.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.SettingBean;

import rx.Observable;

/**
 * Activity 对应的 Contract
 */
public interface MyOrderAContract {
    interface Model extends BaseModel {
        /**
         * 获取设置信息
         */
        Observable<SettingBean> fetchSettings();
    }

    interface View extends BaseView {
        /**
         * 数据返回
         */
        void showOrderSwitch(boolean dataResult);
    }

    /**
     * Because of that mismatch, an implementation of loadSettings must reduce the SettingBean to
     * that single flag before calling the view.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 查询设置信息
         */
        public abstract void loadSettings();
    }
}
