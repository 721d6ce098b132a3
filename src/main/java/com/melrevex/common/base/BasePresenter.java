/*
 * Presenter base holding a view, a model, a context and its own RxManager. attach stores the view
 * and model, then calls init, and the loading callbacks forward to the view.
 */
package com.melrevex.common.base;

import android.content.Context;

import com.melrevex.common.R;
import com.melrevex.common.baseapp.BaseApplication;
import com.melrevex.common.baserx.RxManager;
import com.melrevex.common.baserx.RxSubscriber;

public abstract class BasePresenter<T extends BaseView, E extends BaseModel> implements RxSubscriber.LoadingCallBack {

    public E          model;
    public T          view;
    public Context    context;
    public RxManager  rxManager = new RxManager();

    public void release() {
        // Disposes this presenter's subscriptions; BaseActivity.onDestroy and
        // BaseFragment.onDestroyView call it.
        rxManager.clear();
    }

    public void init(){

    }

    public void attach(T view, E m) {
        this.view = view;
        this.model = m;
        init();
    }

    @Override
    public void hideLoading() {
        view.stopLoading();
    }

    @Override
    public void showLoading() {
        view.showLoading(BaseApplication.getAppContext().getString(R.string.loading));
    }
}
