/*
 * Declares only the model side of a staged course. One call fetches the course's stages by type
 * and signed id, and the other posts a subject change; each answer comes back as an Observable.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.HasStageBean;
import com.melrevex.fxvip.bean.body.ModifySubjectBody;

import rx.Observable;

/**
 * A course with stages: its stages and the subject change.
 */
public interface CourseHasStageContract {

    interface Model extends BaseModel {

        Observable<HasStageBean> getHasStageCourse(String type, String signedId);

        Observable<BaseBean> modifySubject(String usage, ModifySubjectBody body);

    }

}
