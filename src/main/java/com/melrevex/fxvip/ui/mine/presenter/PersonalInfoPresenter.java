/*
 * Reads the user's profile and changes it. Profile edits and avatar uploads both return a
 * UserBean, and both report it through onSetInfoSuccess. That way the page refreshes the same way
 * after either change. Each request uses the presenter as its loading callback and toasts errors.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.ui.mine.contract.PersonalInfoContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料：读取、修改资料与上传头像，修改成功后页面以返回的资料刷新。
 */
public class PersonalInfoPresenter extends PersonalInfoContract.Presenter {

    @Override
    public void requestUserInfo() {
        rxManager.addSubscription(model.getUserInfo()
                .subscribe(new RxSubscriber<UserBean>(this) {
                    @Override
                    protected void handleResult(UserBean user) {
                        // The loaded profile goes to onUserInfoLoaded. That is a different
                        // callback from the one used after changes.
                        view.onUserInfoLoaded(user);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void updateUserInfo(Map<String, String> params) {
        // The parameters are copied into a new HashMap because the model takes a HashMap. The
        // caller's map object is not the one that is sent.
        rxManager.addSubscription(model.modifyUserInfo(new HashMap<>(params))
                .subscribe(new RxSubscriber<UserBean>(this) {
                    @Override
                    protected void handleResult(UserBean user) {
                        view.onSetInfoSuccess(user);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void uploadAvatar(String path) {
        // The local file path is handed to the model, and the updated profile it returns goes to
        // the same callback as a profile edit.
        rxManager.addSubscription(model.uploadAvater(path)
                .subscribe(new RxSubscriber<UserBean>(this) {
                    @Override
                    protected void handleResult(UserBean user) {
                        view.onSetInfoSuccess(user);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
