/*
 * Requests the list of classes that can be followed and passes its data to the view, or toasts the
 * error message.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.FocusClassBean;
import com.melrevex.fxvip.ui.mine.contract.FocusClassContract;

/**
 * 关注班级：读取可关注的班级。
 */
public class FocusClassPresenter extends FocusClassContract.Presenter {

    @Override
    public void requestFocusClass() {
        rxManager.addSubscription(model.getFocusClassList()
                .subscribe(new RxSubscriber<BaseBean<FocusClassBean>>(this) {
                    @Override
                    protected void handleResult(BaseBean<FocusClassBean> bean) {
                        // Only the data part of the response wrapper reaches the view.
                        view.onClassDataLoaded(bean.getData());
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
