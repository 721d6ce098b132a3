/*
 * Loads a one-to-one course. The presenter takes a course uuid and an outline type, the model is
 * called with a usage and a sign body string, and the view receives the returned OneToOneBean.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.OneToOneBean;

import rx.Observable;

/**
 * A one-to-one course: its subjects, lessons and teachers.
 */
public interface OneToOneContract {

    interface OneToOneView extends BaseView {

        void returnOneToOneData(OneToOneBean oneToOneBean);

    }

    interface Model extends BaseModel {

        Observable<OneToOneBean> getOneToOneInfo(String usage, String signBody);

    }

    abstract static class Presenter extends BasePresenter<OneToOneView, Model> {

        public abstract void getOneToOneData(String courseUuid, String outlineType);

    }

}
