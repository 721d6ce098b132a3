/*
 * Sets the MVP contract for the "mine" screen. Each Presenter load method has a Model Observable
 * that matches it, and the results go to the View's show methods: account info, red point, version
 * check, ads, a WeChat scene and a text URL. onRefreshComplete lets the View end a refresh once
 * loading is done.
 */
package com.melrevex.fxvip.ui.main.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.common.baserx.RxSubscriber;
import com.melrevex.fxvip.bean.AdsBean;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.MineInfoBean;
import com.melrevex.fxvip.bean.ShowReadPointBean;
import com.melrevex.fxvip.bean.WechatMessageBean;
import com.melrevex.fxvip.bean.body.WechatMessageBody;

import java.util.List;

import rx.Observable;

public interface MineFContract {
    interface View extends BaseView {
        void showMineInfo(MineInfoBean data);
        void showRedPoint(ShowReadPointBean redPointBean);
        /**
         * Takes the Boolean from getVersionInfo, so the Presenter can pass the flag through
         * without changing it.
         */
        void showVersionInfo(Boolean isNew);
        void showMineAds(List<AdsBean> result) ;
        void showWechatScene(WechatMessageBean result);
        void showWechatResult(BaseBean result);

        void onRefreshComplete();
        void showChickenSoup(String url);
    }

    interface Model extends BaseModel {
        Observable<MineInfoBean> getMineInfo();
        Observable<ShowReadPointBean> getRedPoint();
        Observable<Boolean> getVersionInfo();
        Observable<List<AdsBean>> getMineAds();
        /**
         * The action string picks the scene to fetch; postWechatScene sends a body back, and its
         * BaseBean result goes to showWechatResult.
         */
        Observable<WechatMessageBean> getWechatScene(String action);
        Observable<BaseBean> postWechatScene(WechatMessageBody body);

        Observable<String> getChickenSoup();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMineInfo();
        public abstract void loadRedPoint();
        /**
         * Only the version check takes a LoadingCallBack, so only it reports loading progress to
         * the caller.
         */
        public abstract void loadVersionInfo(RxSubscriber.LoadingCallBack callBack);
        public abstract void loadMineAds();
        public abstract void loadWechatScene(String action);
        public abstract void postWechatScene(WechatMessageBody data);
        public abstract void loadChickenSoup();
    }
}
