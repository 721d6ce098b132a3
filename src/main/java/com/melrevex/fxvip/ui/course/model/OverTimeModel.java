/*
 * Fetches the list behind getInvalidCourses, which takes no parameters, and emits its StudyBean
 * payload through RxSchedulers.applySchedulers().
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.StudyBean;

import com.melrevex.fxvip.ui.course.contract.OverTimeContract;

import rx.Observable;
import rx.functions.Func1;

public class OverTimeModel implements OverTimeContract.Model {

    /**
     * Set in the constructor and used by the only method.
     */
    private ApiService mApiService;

    public OverTimeModel() {
        mApiService = Api.getService(ApiService.class);
    }

    @Override
    public Observable<StudyBean> getMyOverTimeCourseList() {
        // Takes no arguments; the payload is emitted as one StudyBean with no further shaping.
        return mApiService.getInvalidCourses()
                          .map(new Func1<BaseBean<StudyBean>, StudyBean>() {
                              @Override
                              public StudyBean call(BaseBean<StudyBean> bean) {
                                  return bean.getData();
                              }
                          })
                          .compose(RxSchedulers.applySchedulers());
    }
}
