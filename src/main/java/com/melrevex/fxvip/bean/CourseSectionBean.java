/*
 * A plain holder of one lesson's data, with getters only and no setters or logic; each getter
 * returns its field as stored, unchecked and unconverted.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

/**
 * A lesson (course section) as the study search, OCR result, living plan and class-hour
 * confirmation lists give it: where it sits (course, chapter, section), its video or question, the
 * user's progress and collection state, and for live lessons the planned and actual times.
 */
public class CourseSectionBean {
    private String uuid;
    private String name;
    private String title;
    /**
     * Numeric and boolean fields read 0 or false when no value was set, and object fields read
     * null; nothing here tells a missing value from a real 0 or false.
     */
    private int order_idx;
    /**
     * mold, publish_status, learning_state and student_confirm_status are kept as plain ints; no
     * meaning of their values is fixed in this class.
     */
    private int mold;
    private boolean is_politics_ques_class;
    /**
     * May be null; getResources returns this list itself, not a copy, so changes a caller makes
     * are seen by every holder of the bean.
     */
    private List<ResourceBean> resources;
    private String chapter_id;
    private String chapter_name;
    private String section_id;
    private String section_name;
    private String subject;
    private String video_id;
    private String video_image;
    private String question_id;
    private boolean has_collect_question;
    private boolean has_collect_video;
    private int publish_status;
    private int learning_state;
    private String illustration;
    /**
     * Dates, times and class hours stay strings; any parsing or formatting is left to the code
     * that reads them.
     */
    private String plan_date_range;
    private String actual_lesson_datetime;
    private String actual_class_hours;
    private int student_confirm_status;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getOrder_idx() {
        return order_idx;
    }

    public int getMold() {
        return mold;
    }

    public boolean isIs_politics_ques_class() {
        return is_politics_ques_class;
    }

    public List<ResourceBean> getResources() {
        return resources;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public boolean isHas_collect_question() {
        return has_collect_question;
    }

    public boolean isHas_collect_video() {
        return has_collect_video;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public int getLearning_state() {
        return learning_state;
    }

    public String getIllustration() {
        return illustration;
    }

    public String getPlan_date_range() {
        return plan_date_range;
    }

    public String getActual_lesson_datetime() {
        return actual_lesson_datetime;
    }

    public String getActual_class_hours() {
        return actual_class_hours;
    }

    public int getStudent_confirm_status() {
        return student_confirm_status;
    }
}
