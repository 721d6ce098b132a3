/*
 * Wraps a result made of one CourseBean, a mycourse id and name, and a list of ChapterBean
 * entries.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * There are only getters and no constructor taking values, so these private fields, and those of
 * CourseBean, can be filled only by reflection from outside the class.
 */
public class OcrResultBean {

    private CourseBean course;

    private String mycourse_id;

    private String mycourse_name;

    private List<ChapterBean> chapters;

    public List<ChapterBean> getChapters() {
        return chapters;
    }

    public CourseBean getCourse() {
        return course;
    }

    public String getMycourse_id() {
        return mycourse_id;
    }

    public String getMycourse_name() {
        return mycourse_name;
    }

    public static class CourseBean {

        private String name;
        private String number;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
