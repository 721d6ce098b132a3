/*
 * Declares the view, model and presenter for the about screen. The model supplies an AboutBean as
 * an RxJava Observable, the view receives one through showAboutInfo, and the presenter exposes a
 * single getAboutInfo trigger.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.entity.AboutBean;

import rx.Observable;

/**
 * 关于我们：公众号、微博等信息。
 */
public interface AboutContract {

    interface AboutView extends BaseView {

        void showAboutInfo(AboutBean aboutBean);
    }

    interface Model extends BaseModel {

        Observable<AboutBean> getAboutUsInfo();
    }

    abstract class Presenter extends BasePresenter<AboutView, Model> {

        public abstract void getAboutInfo();
    }
}
