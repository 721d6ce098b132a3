/*
 * Holds one section, meaning its id and name, together with the list of CourseSectionBean entries
 * inside it. The getter returns the same list reference it stores, so changes made through that
 * result show up in the bean.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class SectionBean {


    private List<CourseSectionBean> course_sections;

    private String section_id;

    private String section_name;

    public List<CourseSectionBean> getCourse_sections() {
        return course_sections;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setCourse_sections(List<CourseSectionBean> course_sections) {
        this.course_sections = course_sections;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }
}
