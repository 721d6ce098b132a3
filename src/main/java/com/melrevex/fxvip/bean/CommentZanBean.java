/*
 * Carries a single teacher_uuid string, with no logic beyond its getter and setter.
 */
package com.melrevex.fxvip.bean;

public class CommentZanBean {

    private String teacher_uuid;

    public String getTeacher_uuid() {
        return teacher_uuid;
    }

    public void setTeacher_uuid(String teacher_uuid) {
        this.teacher_uuid = teacher_uuid;
    }
}
