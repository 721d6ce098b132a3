/*
 * Declares only the model for account security. It lists the bound social accounts and binds or
 * unbinds one by type; binding also takes the open and union identifiers.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.SocialInfoBean;
import java.util.List;

import rx.Observable;

/**
 * 账号与安全：第三方账号绑定。
 */
public interface SafetySettingContract {

    interface Model extends BaseModel {

        Observable<List<SocialInfoBean>> getSocials();

        Observable<BaseBean> unbindSocial(String socialType);

        Observable<BaseBean> bindSocial(String socialType, String openId, String unionId);
    }
}
