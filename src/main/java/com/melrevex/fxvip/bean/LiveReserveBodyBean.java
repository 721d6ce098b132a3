/*
 * Collects three strings, subject_uuid, teacher_uuid and period, with plain getters and setters.
 * Nothing checks that they are set before use.
 */
package com.melrevex.fxvip.bean;

public class LiveReserveBodyBean {
    private String subject_uuid;
    private String teacher_uuid;
    /**
     * Plain String, and no format is enforced here.
     */
    private String period;

    public String getPeriod() {
        return period;
    }

    public String getSubject_uuid() {
        return subject_uuid;
    }

    public String getTeacher_uuid() {
        return teacher_uuid;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubject_uuid(String subject_uuid) {
        this.subject_uuid = subject_uuid;
    }

    public void setTeacher_uuid(String teacher_uuid) {
        this.teacher_uuid = teacher_uuid;
    }
}
