package com.melrevex.fxvip.ui.account.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * The register screen's model contract: a code to the mobile, then the registration, which signs
 * the user in.
 */
public interface RegisterContract {
    interface Model extends BaseModel {
        Observable<BaseBean> getCode(CodeNewBody body);

        /**
         * Emits a TagEntity built from the account summary, with the login token set on it.
         */
        Observable<TagEntity> submitRegisterInfo(HashMap<String, Object> params);
    }
}
