package com.melrevex.fxvip.ui.account.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.EmptyBean;
import com.melrevex.fxvip.bean.UserBean;
import com.melrevex.fxvip.bean.body.CodeBody;
import com.melrevex.fxvip.bean.body.ModifyPhoneBody;

import rx.Observable;

/**
 * The change-mobile screen's model contract: a code to the new number, then the change.
 */
public interface ModifyContract {
    interface Model extends BaseModel {
        Observable<BaseBean<UserBean>> modifyPhone(ModifyPhoneBody modifyPhoneBody);

        Observable<BaseBean<EmptyBean>> getCode(CodeBody codeBody);
    }
}
