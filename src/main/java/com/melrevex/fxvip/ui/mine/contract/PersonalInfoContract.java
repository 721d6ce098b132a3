/*
 * Declares the profile screen's view, model and presenter. Loading and saving both yield a
 * UserBean, which the view receives through onUserInfoLoaded or onSetInfoSuccess, and the avatar
 * upload also yields a UserBean. The presenter's updateUserInfo accepts any Map, while the model's
 * modifyUserInfo needs a HashMap.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.UserBean;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 个人资料：读取、修改资料与上传头像。
 */
public interface PersonalInfoContract {

    interface PersonalInfoView extends BaseView {

        void onSetInfoSuccess(UserBean user);

        void onUserInfoLoaded(UserBean user);
    }

    interface Model extends BaseModel {

        Observable<UserBean> getUserInfo();

        Observable<UserBean> modifyUserInfo(HashMap<String, String> map);

        Observable<UserBean> uploadAvater(String path);
    }

    abstract class Presenter extends BasePresenter<PersonalInfoView, Model> {

        public abstract void requestUserInfo();

        public abstract void updateUserInfo(Map<String, String> params);

        public abstract void uploadAvatar(String path);
    }
}
