/*
 * Fetches the MyBookBean list for a user id: the Presenter's getMyBookList mirrors the Model call,
 * and the list it yields is the type showMyBooks takes.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.MyBookBean;

import java.util.List;

import rx.Observable;

public interface MyBookContract {
    interface View extends BaseView {
        void showMyBooks(List<MyBookBean> result);
    }

    interface Model extends BaseModel {
        Observable<List<MyBookBean>> getMyBookList(String userId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getMyBookList(String userId);
    }
}
