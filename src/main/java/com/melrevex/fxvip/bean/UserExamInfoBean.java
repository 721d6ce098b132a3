/*
 * Holds a user's exam profile: school, department, major, exam range and target ids with names,
 * grade and identity codes, followed subjects, target schools and majors, entry year and gift
 * fields. Most members are plain accessors. getFollow_subjects_string is the only derived value,
 * and it joins the followed subject names into one string.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class UserExamInfoBean {

    private String department_name;
    private String department_uuid;
    private String examrange_name;
    private String examrange_uuid;
    /**
     * grade and identity are int codes that read 0 when never set.
     */
    private int grade;
    private int identity;
    private String major_code;
    private String major_name;
    private String major_uuid;
    private String school_name;
    private String school_uuid;
    private String target_name;
    private String target_uuid;
    private String now_major;
    /**
     * Target majors are single BusinessMajorBean objects while target schools are lists of
     * CodeBean; the "2" variants are separate fields that nothing here links to the others.
     */
    private BusinessMajorBean target_major2_display;
    private BusinessMajorBean target_major_display;
    /**
     * These lists are stored and returned by reference and are null until set.
     */
    private List<CodeBean> follow_subjects;
    private List<CodeBean> target_school2_display;
    private List<CodeBean> target_school_display;


    private String pubmed_year;//入学年份

    private boolean is_school_gift_received;//是否领取了购课礼包
    private String school_gift_sub_title;//礼包副标题
    private String school_gift_title;//礼包标题

    public String getPubmed_year() {
        return pubmed_year;
    }

    public void setPubmed_year(String pubmed_year) {
        this.pubmed_year = pubmed_year;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDepartment_uuid() {
        return department_uuid;
    }

    public void setDepartment_uuid(String department_uuid) {
        this.department_uuid = department_uuid;
    }

    public String getExamrange_name() {
        return examrange_name;
    }

    public void setExamrange_name(String examrange_name) {
        this.examrange_name = examrange_name;
    }

    public String getExamrange_uuid() {
        return examrange_uuid;
    }

    public void setExamrange_uuid(String examrange_uuid) {
        this.examrange_uuid = examrange_uuid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getMajor_code() {
        return major_code;
    }

    public void setMajor_code(String major_code) {
        this.major_code = major_code;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_uuid() {
        return major_uuid;
    }

    public void setMajor_uuid(String major_uuid) {
        this.major_uuid = major_uuid;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_uuid() {
        return school_uuid;
    }

    public void setSchool_uuid(String school_uuid) {
        this.school_uuid = school_uuid;
    }

    public String getTarget_name() {
        return target_name;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public String getTarget_uuid() {
        return target_uuid;
    }

    public void setTarget_uuid(String target_uuid) {
        this.target_uuid = target_uuid;
    }

    public List<CodeBean> getFollow_subjects() {
        return follow_subjects;
    }

    public void setFollow_subjects(List<CodeBean> follow_subjects) {
        this.follow_subjects = follow_subjects;
    }

    /**
     * Joins the subject names with "、" and puts no separator after the last name: names A, B and C
     * give "A、B、C", and a single name gives "A". It returns null, not an empty string, when the
     * list is null or empty, so callers must null-check. A null element throws
     * NullPointerException at getName, and a null name is appended as the text "null".
     */
    public String getFollow_subjects_string() {
        StringBuffer sb = new StringBuffer();
        if (follow_subjects != null && follow_subjects.size() > 0) {
            for (int i = 0; i < follow_subjects.size(); i++) {
                sb.append(follow_subjects.get(i).getName());
                // Skipping the separator at the last index avoids a trailing "、".
                if (i != follow_subjects.size() - 1) {
                    sb.append("、");
                }
            }
            return sb.toString();
        } else
            return null;
    }

    public BusinessMajorBean getTarget_major2_display() {
        return target_major2_display;
    }

    public void setTarget_major2_display(BusinessMajorBean target_major2_display) {
        this.target_major2_display = target_major2_display;
    }

    public BusinessMajorBean getTarget_major_display() {
        return target_major_display;
    }

    public void setTarget_major_display(BusinessMajorBean target_major_display) {
        this.target_major_display = target_major_display;
    }

    public List<CodeBean> getTarget_school2_display() {
        return target_school2_display;
    }

    public void setTarget_school2_display(List<CodeBean> target_school2_display) {
        this.target_school2_display = target_school2_display;
    }

    public List<CodeBean> getTarget_school_display() {
        return target_school_display;
    }

    public void setTarget_school_display(List<CodeBean> target_school_display) {
        this.target_school_display = target_school_display;
    }


    public String getNow_major() {
        return now_major;
    }

    public void setNow_major(String now_major) {
        this.now_major = now_major;
    }

    public boolean isIs_school_gift_received() {
        return is_school_gift_received;
    }

    public void setIs_school_gift_received(boolean is_school_gift_received) {
        this.is_school_gift_received = is_school_gift_received;
    }

    public String getSchool_gift_sub_title() {
        return school_gift_sub_title;
    }

    public void setSchool_gift_sub_title(String school_gift_sub_title) {
        this.school_gift_sub_title = school_gift_sub_title;
    }

    public String getSchool_gift_title() {
        return school_gift_title;
    }

    public void setSchool_gift_title(String school_gift_title) {
        this.school_gift_title = school_gift_title;
    }
}
