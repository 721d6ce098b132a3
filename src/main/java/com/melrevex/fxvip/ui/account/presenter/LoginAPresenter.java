/*
 * Drives the login screen's network calls. Each public method passes its request body to the
 * model, registers the resulting subscription with rxManager, and hands the outcome to the view.
 * The four login methods share one path: a successful TagEntity goes through routeLoginEntity into
 * handleLoginEntity, which builds a LoginBean and calls view.onLoginSuccess. On failure, each
 * login method shows a short toast and then calls view.onError2 with the same code and message,
 * while requestCode only shows the toast.
 */
package com.melrevex.fxvip.ui.account.presenter;

import android.text.TextUtils;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.body.MobilePwdBody;
import com.melrevex.fxvip.bean.body.OneKeyBody;
import com.melrevex.fxvip.bean.body.ResetPwdBody;
import com.melrevex.fxvip.bean.entity.TagEntity;
import com.melrevex.fxvip.ui.account.contract.LoginAContract;

import java.util.HashMap;

public class LoginAPresenter extends LoginAContract.Presenter {

    /**
     * Static bridge that lets the anonymous subscribers below reach the private handleLoginEntity;
     * it takes the presenter explicitly and forwards the entity unchanged.
     */
    static void routeLoginEntity(com.melrevex.fxvip.ui.account.presenter.LoginAPresenter loginAPresenter, com.melrevex.fxvip.bean.entity.TagEntity tagEntity) {
        loginAPresenter.handleLoginEntity(tagEntity);
    }

    @Override
    public void requestCode(CodeNewBody codeNewBody) {
        rxManager.addSubscription(model.getCode(codeNewBody)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult(BaseBean baseBean) {
                        // The BaseBean is passed to the view unchanged; this presenter does not
                        // inspect its code here.
                        view.showCodeResult(baseBean);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                    }
                }));
    }

    @Override
    public void loginByMap(HashMap<String, Object> map) {
        rxManager.addSubscription(model.login(map)
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity tagEntity) {
                        routeLoginEntity(com.melrevex.fxvip.ui.account.presenter.LoginAPresenter.this, tagEntity);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                        // The toast comes first, then onError2, so the view gets the numeric code
                        // as well as the text; the other login methods keep this same order.
                        view.onError2(code, message);
                    }

                }));
    }

    @Override
    public void loginOneKey(OneKeyBody map) {
        rxManager.addSubscription(model.oneKeylogin(map)
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity tagEntity) {
                        routeLoginEntity(com.melrevex.fxvip.ui.account.presenter.LoginAPresenter.this, tagEntity);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                        view.onError2(code, message);
                    }
                }));
    }

    @Override
    public void loginByPhoneCode(ResetPwdBody bodyNew) {
        rxManager.addSubscription(model.phoneCodelogin(bodyNew)
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity tagEntity) {
                        routeLoginEntity(com.melrevex.fxvip.ui.account.presenter.LoginAPresenter.this, tagEntity);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                        view.onError2(code, message);
                    }
                }));
    }

    @Override
    public void loginByPhonePwd(MobilePwdBody bodyNew) {
        rxManager.addSubscription(model.phonePwdlogin(bodyNew)
                .subscribe(new RxSubscriber<TagEntity>(this) {
                    @Override
                    protected void handleResult(TagEntity tagEntity) {
                        routeLoginEntity(com.melrevex.fxvip.ui.account.presenter.LoginAPresenter.this, tagEntity);
                    }

                    @Override
                    protected void showError(int code, String message) {
                        view.showShortToast(message);
                        view.onError2(code, message);
                    }
                }));
    }



    /**
     * Acts only when the tag equals the simple name of BaseBean, that is "BaseBean"; any other tag
     * is dropped with no view callback at all. The entity is then cast unchecked to
     * BaseBean<LoginBean.SummaryBean>, and getData() is read twice, for user_info and for token,
     * so it must be non-null.
     */
    private void handleLoginEntity(TagEntity tagEntity) {
        if (TextUtils.equals(tagEntity.getTag(), BaseBean.class.getSimpleName())) {
            BaseBean<LoginBean.SummaryBean> baseBean = (BaseBean<LoginBean.SummaryBean>) tagEntity.getEntity();
            LoginBean loginBean = new LoginBean();
            loginBean.setUser_info(baseBean.getData());
            loginBean.setToken(baseBean.getData().getToken());
            // exists is 1 only when the response code equals AppConstant.ApiStatus.code20000;
            // every other code still reaches onLoginSuccess, but with exists set to 0.
            if (baseBean.getCode() == AppConstant.ApiStatus.code20000) {
                loginBean.setExists(1);
            } else {
                loginBean.setExists(0);
            }
            view.onLoginSuccess(loginBean);
        }
    }
}
