/*
 * Fetches data for the answer-analysis screen through the shared API service. Each request is
 * composed with ioMain, so the network call runs on the IO scheduler and results are delivered on
 * the main thread.
 */
package com.melrevex.fxvip.ui.exercise.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ReportBean;
import com.melrevex.fxvip.ui.exercise.contract.AnalyzeTestContract;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * <pre>
 *     desc   : 答案解析
 * </pre>
 */
public class AnalyzeTestModel implements AnalyzeTestContract.Model{
    /**
     * The service proxy is obtained once per model instance from the common Api factory.
     */
    private ApiService mApiService = Api.getService(ApiService.class);
    @Override
    public Observable<ReportBean> getExamDetail(String examId) {
        return mApiService.getExamDetail(examId).map(new Func1<BaseBean<ReportBean>, ReportBean>() {
            @Override
            public ReportBean call(BaseBean<ReportBean> reportBeanBaseBean) {
                // Emits only getData(), so subscribers receive the ReportBean itself rather than
                // the BaseBean wrapper.
                return reportBeanBaseBean.getData();
            }
        }).compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<BaseBean> submitState(HashMap<String, String> map) {
        // Unlike getExamDetail, this emits the BaseBean unchanged and unwraps no payload.
        return mApiService.markPaperAnswerRead(map).map(new Func1<BaseBean, BaseBean>() {
            @Override
            public BaseBean call(BaseBean baseBean) {
                return baseBean;
            }
        }).compose(RxSchedulers.ioMain());
    }
}
