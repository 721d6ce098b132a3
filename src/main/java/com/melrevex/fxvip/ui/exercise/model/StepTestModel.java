/*
 * Loads and submits step-test papers through the shared API service. Both calls reduce the
 * BaseBean envelope to its getData() payload. Both use ioMain, so network work runs off the main
 * thread and results arrive on it.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.bean.StepTestBean;
import com.melrevex.fxvip.bean.body.CourseTestBody;
import com.melrevex.fxvip.ui.exercise.contract.StepTestContract;

import rx.Observable;
import rx.functions.Func1;

/**
 * <pre>
 *     desc   :章节测试(课时测试)
 * </pre>
 */
public class StepTestModel implements StepTestContract.Model{
    private ApiService mApiService = Api.getService(ApiService.class);
    @Override
    public Observable<StepTestBean> getStepTestDetail(String testId, String lessonId, String chapterId, String subjectId, String productId, String stepType, String stepId, String version) {
        // The argument order must match getStepTest exactly. All eight are Strings, so a swapped
        // pair would still compile and send the wrong keys.
        return mApiService.getStepTest(testId,lessonId,chapterId,subjectId,productId,stepType,stepId,version)
                .map(new Func1<BaseBean<StepTestBean>, StepTestBean>() {
                    @Override
                    public StepTestBean call(BaseBean<StepTestBean> stepTestBeanBaseBean) {
                        return stepTestBeanBaseBean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<ReportBean> submitStepTest(String paperId, CourseTestBody map) {
        // The contract's testId arrives here as paperId and is sent with the answer body to
        // submitPaper. The stream emits the ReportBean payload of the response.
        return mApiService.submitPaper(paperId,map).map(new Func1<BaseBean<ReportBean>, ReportBean>() {
            @Override
            public ReportBean call(BaseBean<ReportBean> stringBaseBean) {
                return stringBaseBean.getData();
            }
        }).compose(RxSchedulers.ioMain());
    }
}
