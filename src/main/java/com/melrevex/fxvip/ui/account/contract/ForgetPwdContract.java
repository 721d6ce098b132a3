package com.melrevex.fxvip.ui.account.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;

import java.util.HashMap;

import rx.Observable;

/**
 * The forgotten-password screen's model contract: a code to the mobile, then the new password.
 */
public interface ForgetPwdContract {
    interface Model extends BaseModel {
        Observable<BaseBean> getCaptcha(CodeNewBody codeNewBody);

        Observable<BaseBean> resetPwd(HashMap<String, Object> params);
    }
}
