/*
 * Loads the user's registered-major information and shows it. It also saves a new target major.
 * After a successful save it does not use the returned exam info. It calls requestBusinessInfo
 * again, so the view is refreshed through showBusinessInfo from a new load.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BusinessBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import com.melrevex.fxvip.ui.mine.contract.MyMajorContract;

import java.util.HashMap;

/**
 * 我的专业：读取报考专业信息，修改目标专业后重新读取。
 */
public class MyMajorPresenter extends MyMajorContract.Presenter {

    @Override
    public void requestBusinessInfo() {
        // The presenter is the loading callback. Errors are shown as a toast.
        rxManager.addSubscription(model.getBusinessCourse()
                .subscribe(new RxSubscriber<BusinessBean>(this) {
                    @Override
                    protected void handleResult(BusinessBean info) {
                        view.showBusinessInfo(info);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void updateTargetMajor(HashMap<String, Object> map) {
        // The map is passed to the model as given. Its keys are defined by the caller.
        rxManager.addSubscription(model.modifyUserExamInfo(map)
                .subscribe(new RxSubscriber<UserExamInfoBean>(this) {
                    @Override
                    protected void handleResult(UserExamInfoBean info) {
                        // A second request starts here, so the view sees the saved major only
                        // after this reload finishes.
                        requestBusinessInfo();
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
