/*
 * Declares the major screen's view, model and presenter. The model loads a BusinessBean and
 * submits changes as a key-value HashMap, which returns a UserExamInfoBean. The view has only
 * showBusinessInfo, so an update gets no callback of its own.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BusinessBean;
import com.melrevex.fxvip.bean.UserExamInfoBean;
import java.util.HashMap;

import rx.Observable;

/**
 * 我的专业：目标专业信息与修改。
 */
public interface MyMajorContract {

    interface View extends BaseView {

        void showBusinessInfo(BusinessBean info);
    }

    interface Model extends BaseModel {

        Observable<BusinessBean> getBusinessCourse();

        Observable<UserExamInfoBean> modifyUserExamInfo(HashMap<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestBusinessInfo();

        public abstract void updateTargetMajor(HashMap<String, Object> map);
    }
}
