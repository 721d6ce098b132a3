/*
 * Presenter for the shipping-address screens. Each method asks the model for one address request
 * (add, delete, modify, list, and reading or updating the course address), subscribes to it, and
 * passes the response or its error message to the view. Every subscription is handed to rxManager,
 * and the class keeps no state of its own, so the calls do not depend on each other's order.
 */
package com.melrevex.fxvip.ui.mine.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AddressBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.body.AddressBody;
import com.melrevex.fxvip.ui.mine.contract.AddressContract;
import com.google.gson.JsonObject;

import rx.Subscription;

/**
 * 收货地址screen 数据控制类
 */

public class AddressPresenter extends AddressContract.Presenter {
    @Override
    public void addAddress(AddressBody body) {
        // On success only the unwrapped data, a single ResultsBean, reaches the view; the BaseBean
        // envelope is dropped.
        Subscription rxSubscription = model.addAddress( body)
                .subscribe(new RxSubscriber<BaseBean< AddressBean.ResultsBean>>(this) {
                    @Override
                    protected void handleResult( BaseBean< AddressBean.ResultsBean> bookBeans) {
                        view.onAddAddressResult(bookBeans.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        // Failures from every request in this class go to a short toast with only
                        // the message. The code argument is ignored and the matching result
                        // callback is not called.
                        view.showShortToast(msg);
                    }
                });
        // Registering with rxManager keeps a handle on the request that is still running; nothing
        // else in this class holds the subscription.
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void deleteAddress(String id) {
        Subscription rxSubscription = model.deleteAddress( id)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        // Delete and modify pass the whole BaseBean to the view, so the view, not
                        // this presenter, reads its status.
                        view.onDeleteAddressResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void modifyAddress(String id, JsonObject json) {
        Subscription rxSubscription = model.modifyAddress( id, json)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        view.onModifyAddressResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getAddressList(String vipCode) {
        // The list is looked up by vipCode, the same key the course-address read uses.
        Subscription rxSubscription = model.getAddressList(vipCode)
                .subscribe(new RxSubscriber<BaseBean<AddressBean>>(this) {
                    @Override
                    protected void handleResult( BaseBean<AddressBean> bookBeans) {
                        // Passes getData(), which is a single AddressBean rather than a List.
                        view.showAddressList(bookBeans.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void getCourseAddress(String vipCode) {
        // Reads the course address for the vipCode. It returns the same ResultsBean type that
        // addAddress returns.
        Subscription rxSubscription = model.getCourseAddress(vipCode)
                .subscribe(new RxSubscriber<BaseBean< AddressBean.ResultsBean>>(this) {
                    @Override
                    protected void handleResult( BaseBean< AddressBean.ResultsBean> bookBeans) {
                        view.onCourseAddressResult(bookBeans.getData());
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }

    @Override
    public void modifyCourseAddress(String userCode, JsonObject json) {
        // This is keyed by userCode, while modifyAddress is keyed by the address id.
        Subscription rxSubscription = model.modifyCourseAddress( userCode, json)
                .subscribe(new RxSubscriber<BaseBean>(this) {
                    @Override
                    protected void handleResult( BaseBean bookBeans) {
                        // As with modifyAddress, success passes the raw BaseBean envelope to the
                        // view.
                        view.onModifyCourseAddressResult(bookBeans);
                    }

                    @Override
                    protected void showError(int code,String msg) {
                        view.showShortToast(msg);
                    }
                });
        rxManager.addSubscription(rxSubscription);
    }
}
