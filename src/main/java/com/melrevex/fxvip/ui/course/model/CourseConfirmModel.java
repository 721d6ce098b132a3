/*
 * Loads the subjects of a product and the class-hours confirmation list for one subject, both as
 * Observables with schedulers applied. The list call wraps its result together with the subject id
 * it was requested for. A caller that loads several subjects can then tell which result belongs to
 * which subject, whatever order the responses arrive in.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.api.ApiService;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.ClassHoursConfirmBeanWrap;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.ui.course.contract.CourseConfirmContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CourseConfirmModel implements CourseConfirmContract.Model {

    private ApiService mApiService;

    public CourseConfirmModel() {
        mApiService = Api.getService(ApiService.class);
    }

    /**
     * <p>  :科目</p>
     */
    @Override
    public Observable<List<CourseBean>> classHoursConfirmSubjectList(String product_uuid) {
        // Emits the subject list for the product exactly as the response data holds it.
        return mApiService.classHoursConfirmSubjectList(product_uuid)
                .map(new Func1<BaseBean<List<CourseBean>>, List<CourseBean>>() {
                    @Override
                    public List<CourseBean> call(BaseBean<List<CourseBean>> response) {
                        List<CourseBean> beans = response.getData();
                        return beans;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<ClassHoursConfirmBeanWrap> classHoursConfirmList(String product_uuid, String subjectId) {
        // The subjectId parameter is captured by the map below, so each emitted wrapper carries
        // the subject it was fetched for.
        return mApiService.classHoursConfirmList(product_uuid, subjectId)
                .map(new Func1<BaseBean<List<ClassHoursConfirmBeanWrap.ClassHoursConfirmBean>>, ClassHoursConfirmBeanWrap>() {
                    @Override
                    public ClassHoursConfirmBeanWrap call(BaseBean<List<ClassHoursConfirmBeanWrap.ClassHoursConfirmBean>> response) {
                        // A new wrapper is built for every response. For subject "7" it holds
                        // subject "7" and that response's list of records.
                        ClassHoursConfirmBeanWrap wrap = new ClassHoursConfirmBeanWrap();
                        wrap.setSubject(subjectId);
                        wrap.setClassHoursConfirmBeans(response.getData());
                        return wrap;
                    }
                })
                .compose(RxSchedulers.applySchedulers());
    }


}
