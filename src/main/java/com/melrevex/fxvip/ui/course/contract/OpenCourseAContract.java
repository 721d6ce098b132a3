/*
 * Declares only a model call: classifications are fetched by a boxed Integer id, which the type
 * lets be null.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.OpenClassifyBean;

import java.util.List;

import rx.Observable;

/**
 * Open courses: their classifications.
 */
public interface OpenCourseAContract {

    interface Model extends BaseModel {

        Observable<List<OpenClassifyBean>> reqOpenClassify(Integer id);

    }

}
