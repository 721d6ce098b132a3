/*
 * Declares the MVP contract for the answer-analysis screen. The presenter asks the model for an
 * exam's report by id and hands it to the view. It can also post a string map of read state, and
 * the view may hear of success through onSubmitSuccess.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReportBean;

import java.util.HashMap;

import rx.Observable;

/**
 * <pre>
 *     desc   :答案解析
 * </pre>
 */
public interface AnalyzeTestContract {
  interface View extends BaseView {
    void showReport(ReportBean reportBean);

    /**
     * Has an empty default body, so views that never submit state need not override it.
     */
    default void onSubmitSuccess() {};
  }

  interface Model extends BaseModel {
      Observable<ReportBean> getExamDetail(String examid);

      Observable<BaseBean> submitState(HashMap<String,String> map);
  }

  abstract class Presenter
      extends BasePresenter<AnalyzeTestContract.View, AnalyzeTestContract.Model> {
    public abstract void loadExamDetail(String examid);
    public abstract void submitState(HashMap<String,String> map);
  }
}
