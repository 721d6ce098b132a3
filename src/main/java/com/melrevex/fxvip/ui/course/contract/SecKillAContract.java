/*
 * Declares only a model call for a page of flash sale courses. The classify value is a primitive
 * int, unlike the boxed Integer used by OpenCourseFContract.
 */
package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

/**
 * Flash sale courses, page by page.
 */
public interface SecKillAContract {

    interface Model extends BaseModel {

        Observable<PageBean<CourseBean>> getCourseList(int page, int classify);

    }

}
