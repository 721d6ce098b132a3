/*
 * Reads and updates the user's privacy switch through ApiService. Both calls return the full
 * BaseBean responses after the shared RxSchedulers.ioMain() transformer, so callers check status
 * and data themselves.
 */
package com.melrevex.fxvip.ui.mine.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ChangePrivacyStatus;
import com.melrevex.fxvip.ui.mine.contract.PrivacyContract;

import rx.Observable;

public class PrivacyModel implements PrivacyContract.Model {
    private final ApiService mApiService;

    public PrivacyModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<BaseBean<ChangePrivacyStatus>> getPrivacyStatus() {
        return mApiService.getPrivacyStatus()
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseBean<Boolean>> changePrivacy(boolean open) {
        // The boolean is wrapped in a ChangePrivacyStatus, the same type getPrivacyStatus returns.
        // The reply carries a Boolean in its data.
        return mApiService.updatePrivacyStatus(new ChangePrivacyStatus(open))
                .compose(RxSchedulers.ioMain());
    }
}
