/*
 * An MVP contract for login. The Model returns RxJava Observables for requesting a verification
 * code and for four login modes: a parameter map, one-key, phone plus code, and phone plus
 * password. Each login emits a TagEntity. The Presenter, tied to this View and Model through
 * BasePresenter, declares one request per Model call. The View receives the code result, the
 * logged-in LoginBean, or an error carrying a numeric code and message.
 */
package com.melrevex.fxvip.ui.account.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.LoginBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.body.MobilePwdBody;
import com.melrevex.fxvip.bean.body.OneKeyBody;
import com.melrevex.fxvip.bean.body.ResetPwdBody;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;

import rx.Observable;

public interface LoginAContract {
    interface Model extends BaseModel {
        Observable<BaseBean> getCode(CodeNewBody codeBody);

        /**
         * The map is passed through unchanged. In LoginAModel it goes to the social-uid login
         * endpoint.
         */
        Observable<TagEntity> login(HashMap<String, Object> hashMap);

        Observable<TagEntity> oneKeylogin(OneKeyBody codeBody);

        Observable<TagEntity> phoneCodelogin(ResetPwdBody codeBody);

        Observable<TagEntity> phonePwdlogin(MobilePwdBody codeBody);
    }

    interface View extends BaseView {
        /**
         * Carries the numeric error code with the message, so the view can branch on the code.
         */
        void onError2(int code, String msg);

        void showCodeResult(BaseBean bean);

        void onLoginSuccess(LoginBean loginBean);
    }


    abstract class Presenter extends BasePresenter<LoginAContract.View, LoginAContract.Model> {
        public abstract void requestCode(CodeNewBody codeBody);

        public abstract void loginByMap(HashMap<String, Object> params);

        public abstract void loginOneKey(OneKeyBody codeBody);

        public abstract void loginByPhoneCode(ResetPwdBody codeBody);

        public abstract void loginByPhonePwd(MobilePwdBody codeBody);
    }
}
