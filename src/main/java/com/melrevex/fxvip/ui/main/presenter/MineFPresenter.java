/*
 * Presenter for the "mine" screen that wires model requests to view calls through rxManager,
 * judged by which model method each one calls. init listens for three app events that only end the
 * view's refresh. loadVersionInfo is the combined entry point: it starts the version-info request,
 * the red-point request and the mine-info request, and only the last of these carries a loading
 * callback. The other methods each make one request. Except for the version check, failures show a
 * toast.
 */
package com.melrevex.fxvip.ui.main.presenter;

import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.app.AppConstant;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;
import com.melrevex.fxvip.ui.main.contract.MineFContract;

import java.util.List;

import rx.functions.Action1;

public class MineFPresenter extends MineFContract.Presenter {

    @Override
    public void init() {
        // super.init() runs before the event subscriptions. The messageAllRead, eventRelogin and
        // eventUserInfoOrExamInfoChanged events each just call view.onRefreshComplete and fetch
        // nothing.
        super.init();
        rxManager.subscribeEvent(AppConstant.messageAllRead, new Action1<Object>() {
            @Override
            public void call(Object msg) {
                view.onRefreshComplete();
            }
        });
        rxManager.subscribeEvent(AppConstant.eventRelogin, new Action1<Object>() {
            @Override
            public void call(Object msg) {
                view.onRefreshComplete();
            }
        });
        rxManager.subscribeEvent(AppConstant.eventUserInfoOrExamInfoChanged, new Action1<Object>() {
            @Override
            public void call(Object msg) {
                view.onRefreshComplete();
            }
        });
    }

    @Override
    public void loadMineInfo() {
        // Requests getChickenSoup and passes the string to showChickenSoup, with no loading
        // callback.
        rxManager.addSubscription(model.getChickenSoup().subscribe(new RxSubscriber<String>(null) {
            @Override
            protected void handleResult(String result) {
                view.showChickenSoup(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadRedPoint() {
        // Requests getMineAds and passes the ad list to showMineAds.
        rxManager.addSubscription(model.getMineAds().subscribe(new RxSubscriber<List<AdsBean>>(null) {
            @Override
            protected void handleResult(List<AdsBean> result) {
                view.showMineAds(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadVersionInfo(RxSubscriber.LoadingCallBack back) {
        // The two calls here start the version-info and red-point requests, and mine info is
        // requested right after. The three run independently, so their results may reach the view
        // in any order. Only the mine-info request uses back, or the presenter when back is null.
        loadMineAds();
        loadChickenSoup();
        rxManager.addSubscription(model.getMineInfo().subscribe(new RxSubscriber<MineInfoBean>(back == null ? this : back) {
            @Override
            protected void handleResult(MineInfoBean result) {
                // The encouraging field of the mine info is also routed to showChickenSoup, before
                // the full bean goes to showMineInfo.
                view.showChickenSoup(result.encouraging);
                view.showMineInfo(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadChickenSoup() {
        // Requests getRedPoint and hands the result to showRedPoint, with no loading callback.
        rxManager.addSubscription(model.getRedPoint().subscribe(new RxSubscriber<ShowReadPointBean>(null) {
            @Override
            protected void handleResult(ShowReadPointBean result) {
                view.showRedPoint(result);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void loadMineAds() {
        // Requests getVersionInfo and passes the Boolean to showVersionInfo. Unlike the other
        // requests here, errors produce no toast.
        rxManager.addSubscription(model.getVersionInfo().subscribe(new RxSubscriber<Boolean>(null) {
            @Override
            protected void handleResult(Boolean isUpdate) {
                view.showVersionInfo(isUpdate);
            }

            @Override
            protected void showError(int code, String msg) {
            }
        }));
    }

    @Override
    public void loadWechatScene(String phone) {
        // The phone number is passed to getWechatScene, and the returned bean goes to
        // showWechatScene.
        rxManager.addSubscription(model.getWechatScene(phone).subscribe(new RxSubscriber<WechatMessageBean>(null) {
            @Override
            protected void handleResult(WechatMessageBean wechatMessageBean) {
                view.showWechatScene(wechatMessageBean);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }

    @Override
    public void postWechatScene(WechatMessageBody bindMessageBody) {
        // Sends the body through postWechatScene and hands the BaseBean reply to showWechatResult.
        rxManager.addSubscription(model.postWechatScene(bindMessageBody).subscribe(new RxSubscriber<BaseBean>(null) {
            @Override
            protected void handleResult(BaseBean wechatMessageBean) {
                view.showWechatResult(wechatMessageBean);
            }

            @Override
            protected void showError(int code, String msg) {
                view.showShortToast(msg);
            }
        }));
    }
}
