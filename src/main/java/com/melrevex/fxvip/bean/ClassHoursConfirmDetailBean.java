/*
 * Holds the record of one lesson section for a student's class-hour confirmation: planned and
 * actual hours and times, teacher, confirmation status, objection handling, feedback, evaluation
 * and durations. Every member is a direct getter or setter, so no field is derived from another.
 * Hours and times are kept as Strings, while status codes, durations and stars are ints that
 * default to 0.
 */
package com.melrevex.fxvip.bean;

public class ClassHoursConfirmDetailBean {
    private String section_id; //String 课节ID。
    private String section_name; //String 课节名称。
    /**
     * Planned and actual hours are Strings, not numbers, so comparing or summing them needs
     * parsing first.
     */
    private String plan_class_hours; //String 计划课程时间。
    private String actual_class_hours; //String 实际课程时间。
    private String teacher_name; //String 教师名称。
    /**
     * The int defaults to 0, which is outside the listed codes 1 to 5, so 0 means the status was
     * never set.
     */
    private int student_confirm_status; //integer (枚举类型) 学生确认状态。学生确认状态 1-未确认 2-学生无异议 3-学生提交异议 4-异议审核完成 5-4小时后自动确认
    /**
     * Not derived from student_confirm_status, and setting one does not update the other, so both
     * must be set together to stay in step.
     */
    private String student_confirm_status_display;//String (枚举类型) 学生确认状态显示。学生确认状态显示 未确认，学生无异议，学生提交异议，异议审核完成，4小时后自动确认
    private String feedback; //String 课堂反馈。
    private String opinion_processing; //String 异议处理。
    /**
     * Timestamp kept as raw text; no parsing or time-zone handling happens here.
     */
    private String plan_lesson_datetime; //timestamp 计划上课时间。
    private String actual_lesson_datetime; //timestamp 实际上课时间。
    private int real_duration; //integer 班主任沟通时长。
    /**
     * The auto-confirm and objection flags are independent booleans that default to false; nothing
     * keeps them consistent with student_confirm_status.
     */
    private boolean is_auto_confirm; //boolean 是否自动确认。
    private boolean is_objection; //boolean 是否异议。
    /**
     * Stored in seconds, so 150 means 2 minutes 30 seconds; any conversion for display is left to
     * callers.
     */
    private int stay_duration; //integer 停留时长。单位：秒。
    private String evaluation; // String 学生评价。
    /**
     * Reads 0 when no rating was given, since it is a primitive int.
     */
    private int evaluation_star; //integer 学生评星。

    public String getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getPlan_class_hours() {
        return plan_class_hours;
    }

    public String getActual_class_hours() {
        return actual_class_hours;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public int getStudent_confirm_status() {
        return student_confirm_status;
    }

    public String getStudent_confirm_status_display() {
        return student_confirm_status_display;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getOpinion_processing() {
        return opinion_processing;
    }

    public String getPlan_lesson_datetime() {
        return plan_lesson_datetime;
    }

    public String getActual_lesson_datetime() {
        return actual_lesson_datetime;
    }

    public int getReal_duration() {
        return real_duration;
    }

    /**
     * The boolean field already starts with is, so its getter is named isIs_auto_confirm;
     * isIs_objection follows the same pattern.
     */
    public boolean isIs_auto_confirm() {
        return is_auto_confirm;
    }

    public boolean isIs_objection() {
        return is_objection;
    }

    public int getStay_duration() {
        return stay_duration;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public int getEvaluation_star() {
        return evaluation_star;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setPlan_class_hours(String plan_class_hours) {
        this.plan_class_hours = plan_class_hours;
    }

    public void setActual_class_hours(String actual_class_hours) {
        this.actual_class_hours = actual_class_hours;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setStudent_confirm_status(int student_confirm_status) {
        this.student_confirm_status = student_confirm_status;
    }

    public void setStudent_confirm_status_display(String student_confirm_status_display) {
        this.student_confirm_status_display = student_confirm_status_display;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setOpinion_processing(String opinion_processing) {
        this.opinion_processing = opinion_processing;
    }

    public void setPlan_lesson_datetime(String plan_lesson_datetime) {
        this.plan_lesson_datetime = plan_lesson_datetime;
    }

    public void setActual_lesson_datetime(String actual_lesson_datetime) {
        this.actual_lesson_datetime = actual_lesson_datetime;
    }

    public void setReal_duration(int real_duration) {
        this.real_duration = real_duration;
    }

    public void setIs_auto_confirm(boolean is_auto_confirm) {
        this.is_auto_confirm = is_auto_confirm;
    }

    public void setIs_objection(boolean is_objection) {
        this.is_objection = is_objection;
    }

    public void setStay_duration(int stay_duration) {
        this.stay_duration = stay_duration;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluation_star(int evaluation_star) {
        this.evaluation_star = evaluation_star;
    }
}
