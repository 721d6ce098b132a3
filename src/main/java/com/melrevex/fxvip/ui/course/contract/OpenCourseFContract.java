package com.melrevex.fxvip.ui.course.contract;

import com.melrevex.common.base.BaseModel;
import com.melrevex.fxvip.bean.CourseBean;
import com.melrevex.fxvip.bean.PageBean;

import rx.Observable;

/**
 * Open courses of one classification, page by page.
 */
public interface OpenCourseFContract {

    interface Model extends BaseModel {

        Observable<PageBean<CourseBean>> reqCourseList(int page, Integer classify);

    }

}
