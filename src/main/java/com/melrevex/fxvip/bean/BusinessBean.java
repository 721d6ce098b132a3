/*
 * Groups two lists, business courses and majors, with plain accessors; both stay null until they
 * are set.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class BusinessBean {


    private List<BusinessCourseBean> business_courses;
    private List<BusinessMajorBean> major;

    /**
     * Returns the stored list reference, so a caller's changes to the list also change this bean.
     */
    public List<BusinessCourseBean> getBusiness_courses() {
        return business_courses;
    }

    public List<BusinessMajorBean> getMajor() {
        return major;
    }

    public void setBusiness_courses(List<BusinessCourseBean> business_courses) {
        this.business_courses = business_courses;
    }

    public void setMajor(List<BusinessMajorBean> major) {
        this.major = major;
    }


}
