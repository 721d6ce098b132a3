/*
 * Loads the about-us information through the model and gives it to the view, or shows the error
 * message as a short toast.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.entity.AboutBean;
import com.melrevex.fxvip.ui.mine.contract.AboutContract;

/**
 * 关于我们：读取公众号、微博等信息。
 */
public class AboutPresenter extends AboutContract.Presenter {

    @Override
    public void getAboutInfo() {
        // The subscription is registered with rxManager, and the presenter is passed to the
        // subscriber as its loading callback.
        rxManager.addSubscription(model.getAboutUsInfo()
                .subscribe(new RxSubscriber<AboutBean>(this) {
                    @Override
                    protected void handleResult(AboutBean aboutBean) {
                        view.showAboutInfo(aboutBean);
                    }

                    @Override
                    protected void showError(int code, String msg) {
                        view.showShortToast(msg);
                    }
                }));
    }
}
