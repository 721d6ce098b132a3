/*
 * Reads and toggles a privacy setting: getPrivacyStatus yields a ChangePrivacyStatus and
 * changePrivacy yields a Boolean, each wrapped in BaseBean, while showPrivacyStatus, the View's
 * only callback, takes a plain boolean.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChangePrivacyStatus;

import rx.Observable;

public interface PrivacyContract {
    interface View extends BaseView {
        void showPrivacyStatus(boolean result);
    }

    interface Model extends BaseModel {
        Observable<BaseBean<ChangePrivacyStatus>> getPrivacyStatus();

        Observable<BaseBean<Boolean>> changePrivacy(boolean open);
    }

    abstract class Presenter extends BasePresenter<View, Model> {


        public abstract void getPrivacyStatus();

        public abstract void changePrivacy(boolean open);
    }
}
