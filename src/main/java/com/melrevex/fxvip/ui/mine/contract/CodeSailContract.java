/*
 * Declares only the model for redemption codes: one Observable claims the course for a code, and
 * the other looks up the course that the code refers to.
 */
package com.melrevex.fxvip.ui.mine.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.CodeSuccessBean;
import com.melrevex.fxvip.bean.CourseBean;

import rx.Observable;

/**
 * 兑换码：按兑换码领取课程、查询课程信息。
 */
public interface CodeSailContract {

    interface Model extends BaseModel {

        Observable<CodeSuccessBean> getCourseByCode(String code);

        Observable<CourseBean> getCourseInfoByCode(String code);
    }
}
