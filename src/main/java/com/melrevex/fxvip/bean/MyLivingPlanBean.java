/*
 * Describes one live-class plan entry: a teacher, a subject, an hour count and a list of
 * FmtTreeSection entries, each with a plain getter and setter.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * desc: 我的直播计划
 */
public class MyLivingPlanBean {

    private int class_hours;
    private String teacher_name;
    private String subject;
    /**
     * Stored by reference and null until set, so callers that iterate it must handle null as well
     * as an empty list.
     */
    private List<FmtTreeSection> fmt_tree_sections;

    public int getClass_hours() {
        return class_hours;
    }

    public List<FmtTreeSection> getFmt_tree_sections() {
        return fmt_tree_sections;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setClass_hours(int class_hours) {
        this.class_hours = class_hours;
    }

    public void setFmt_tree_sections(List<FmtTreeSection> fmt_tree_sections) {
        this.fmt_tree_sections = fmt_tree_sections;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
