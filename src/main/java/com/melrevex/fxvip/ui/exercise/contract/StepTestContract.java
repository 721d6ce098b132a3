/*
 * Declares the MVP contract for the step (lesson) test. The presenter loads a paper's detail from
 * eight string keys and gives it to the view. It then submits the answer body and passes the
 * returned report to the view.
 */
package com.melrevex.fxvip.ui.exercise.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.common.base.BasePresenter;
import com.melrevex.common.base.BaseView;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.bean.body.CourseTestBody;

import rx.Observable;

/**
 * <pre>
 *     desc   : 章节测试(课时测试）
 * </pre>
 */
public interface StepTestContract {
  interface View extends BaseView {
    void showStepTestDetail(StepTestBean stepTestBean);
    void showStepTestReport(ReportBean reportBean);
    /**
     * Receives the message when a submission fails, so submit errors reach the view through their
     * own callback rather than the generic toast path.
     */
    void showSubmitError(String message);
  }

  interface Model extends BaseModel {
      Observable<StepTestBean> getStepTestDetail(String testId, String lessonId, String chapterId, String subjectId, String productId, String stepType, String stepId, String version);
      Observable<ReportBean> submitStepTest(String testId, CourseTestBody map);
  }

  abstract class Presenter
      extends BasePresenter<View, Model> {
    public abstract void loadStepTestDetail(String testId, String lessonId, String chapterId, String subjectId, String productId, String stepType, String stepId, String version);
    public abstract void submitStepTest(String testId, CourseTestBody map);
  }
}
