/*
 * Holds a single activation flag that reads false until setIs_activate stores true.
 */
package com.melrevex.fxvip.bean.entity;

public class CourseActivateResultBean {
    private boolean is_activate;

    public boolean isIs_activate() {
        return is_activate;
    }

    public void setIs_activate(boolean is_activate) {
        this.is_activate = is_activate;
    }
}
