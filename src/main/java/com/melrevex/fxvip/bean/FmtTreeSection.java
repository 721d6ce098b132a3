/*
 * Holds one chapter of a course tree, with an id, a name, an actual_class_hours count and its list
 * of CourseSectionBean sections.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class FmtTreeSection {

    private String chapter_id;
    /**
     * actual_class_hours is stored as given and is not summed from the sections, so the two can
     * disagree.
     */
    private int actual_class_hours;
    private String chapter_name;
    private List<CourseSectionBean> sections;



    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getActual_class_hours() {
        return actual_class_hours;
    }

    public void setActual_class_hours(int actual_class_hours) {
        this.actual_class_hours = actual_class_hours;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public List<CourseSectionBean> getSections() {
        return sections;
    }

    public void setSections(List<CourseSectionBean> sections) {
        this.sections = sections;
    }

}
