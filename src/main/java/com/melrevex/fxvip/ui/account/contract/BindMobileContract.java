package com.melrevex.fxvip.ui.account.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.CodeNewBody;
import com.melrevex.fxvip.bean.entity.TagEntity;

import java.util.HashMap;

import rx.Observable;

/**
 * The bind-mobile screen's model contract: a social account gets a mobile number, which signs the
 * user in.
 */
public interface BindMobileContract {
    interface Model extends BaseModel {
        /**
         * Emits a TagEntity built from the account summary, with the login token set on it.
         */
        Observable<TagEntity> bindMobile(HashMap<String, Object> params);

        Observable<BaseBean> getCaptcha(CodeNewBody codeNewBody);
    }
}
