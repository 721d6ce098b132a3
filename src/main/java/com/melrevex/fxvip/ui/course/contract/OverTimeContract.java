/*
 * Declares only a model call with no arguments, which returns the expired courses wrapped in one
 * StudyBean.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.StudyBean;

import rx.Observable;

/**
 * Courses whose study period is over.
 */
public interface OverTimeContract {

    interface Model extends BaseModel {

        Observable<StudyBean> getMyOverTimeCourseList();

    }

}
