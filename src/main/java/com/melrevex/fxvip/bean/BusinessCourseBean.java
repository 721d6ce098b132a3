/*
 * Serializable record of a course label and uuid, plus an is_show boolean.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class BusinessCourseBean implements Serializable {
    /*{"b_course": "中级", "uuid": "28352091-aa2c-4c9a-91a4-94eec70aa4fb"},*/
    private String b_course;

    private boolean is_show; //是否显示

    private String uuid;

    public String getB_course() {
        return b_course;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public void setB_course(String b_course) {
        this.b_course = b_course;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
