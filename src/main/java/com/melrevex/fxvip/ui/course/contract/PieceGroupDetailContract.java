/*
 * Loads one group buy detail by three ids: group item, order id and order number. The presenter's
 * loadDetail takes them in the same order as the model call, and onDetailLoaded receives the
 * resulting bean.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.PieceGroupDetailBean;

import rx.Observable;

/**
 * One group buy: its members, state and deadline.
 */
public interface PieceGroupDetailContract {

    interface View2 extends BaseView {

        void onDetailLoaded(PieceGroupDetailBean bean);

    }

    interface Model extends BaseModel {

        Observable<PieceGroupDetailBean> getPieceGroupDetail(String groupItemId, String orderId, String orderNo);

    }

    abstract static class Presenter extends BasePresenter<View2, Model> {

        public abstract void loadDetail(String groupItemId, String orderId, String orderNo);

    }

}
