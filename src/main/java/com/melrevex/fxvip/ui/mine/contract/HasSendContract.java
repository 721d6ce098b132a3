/*
 * Fetches the HasSendBookBean list for a user id: the Presenter's getHasSendBookList mirrors the
 * Model call, and the list it yields is the type showHasSendBooks takes.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.HasSendBookBean;

import java.util.List;

import rx.Observable;

public interface HasSendContract {
    interface View extends BaseView {
        void showHasSendBooks(List<HasSendBookBean> result);
    }

    interface Model extends BaseModel {
        Observable<List<HasSendBookBean>> getHasSendBookList(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getHasSendBookList(String userId);
    }
}
