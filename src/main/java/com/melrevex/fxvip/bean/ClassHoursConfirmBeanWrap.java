/*
 * Groups per-teacher class-hour confirmation entries under one subject name. Each entry holds a
 * teacher name, planned and confirmed hour counts, and a tree of course sections.
 * ClassHoursConfirmBean is an inner class, not a static one, so every entry is bound to an
 * enclosing wrapper and must be created through one, as in wrap.new ClassHoursConfirmBean().
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class ClassHoursConfirmBeanWrap {

    private String subject;//课程名称
    private List<ClassHoursConfirmBean> classHoursConfirmBeans;

    public List<ClassHoursConfirmBean> getClassHoursConfirmBeans() {
        return classHoursConfirmBeans;
    }

    public String getSubject() {
        return subject;
    }

    public void setClassHoursConfirmBeans(List<ClassHoursConfirmBean> classHoursConfirmBeans) {
        this.classHoursConfirmBeans = classHoursConfirmBeans;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Non-static, so each instance keeps a hidden reference to the wrapper that created it and
     * cannot be built without one.
     */
    public class ClassHoursConfirmBean {

        //教师名称
        private String teacher_name;
        //计划课时
        private int class_hours;
        //确认课时
        private int confirm_hours;
        //课节树
        private List<CourseSectionBean> fmt_tree_sections;


        /**
         * A primitive int, so a missing planned-hours value reads 0; nothing compares it with
         * confirm_hours.
         */
        public int getClass_hours() {
            return class_hours;
        }

        public int getConfirm_hours() {
            return confirm_hours;
        }

        /**
         * Returns the stored list itself, which is null until setFmt_tree_sections is called.
         */
        public List<CourseSectionBean> getFmt_tree_sections() {
            return fmt_tree_sections;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setClass_hours(int class_hours) {
            this.class_hours = class_hours;
        }

        public void setConfirm_hours(int confirm_hours) {
            this.confirm_hours = confirm_hours;
        }

        public void setFmt_tree_sections(List<CourseSectionBean> fmt_tree_sections) {
            this.fmt_tree_sections = fmt_tree_sections;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }
    }
}
