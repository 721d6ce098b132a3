/*
 * Holds one asked question as a summary record: number, content and images, time in formatted and
 * stamp form, counts of additions and answers, status, subject references and a course section
 * given by the nested SectionBean. There is no logic; setters store references as given and
 * getters return them.
 */
package com.melrevex.fxvip.bean;

import java.util.List;

public class QuestionBean {
    private String add_time_format;
    /**
     * An int held apart from add_time_format; the class never formats one from the other, so the
     * two can disagree if set separately.
     */
    private int add_time_stamp;
    /**
     * Counters default to 0 when never set, the same as a real count of zero.
     */
    private int addition_answer_num;
    private int addition_num;
    private String content;
    private SectionBean course_section;//课程章节
    private List<String> images;
    /**
     * An int rather than a boolean; any value is accepted and none is interpreted here.
     */
    private int is_new_answer;
    private String number;
    private String question_subject;
    private String question_subject_name;
    private SubjectBean question_top_subject;
    /**
     * A raw int with no mapping in this class; 0 when unset.
     */
    private int status;
    private String uuid;
    /**
     * A long here, while QuestionDetailBean stores a field of the same name as a String, so values
     * move between the two only by conversion.
     */
    private long video_node;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public int getAdd_time_stamp() {
        return add_time_stamp;
    }

    public int getAddition_answer_num() {
        return addition_answer_num;
    }

    public int getAddition_num() {
        return addition_num;
    }

    public String getContent() {
        return content;
    }

    public SectionBean getCourse_section() {
        return course_section;
    }

    public List<String> getImages() {
        return images;
    }

    public int getIs_new_answer() {
        return is_new_answer;
    }

    public String getNumber() {
        return number;
    }

    public String getQuestion_subject() {
        return question_subject;
    }

    public String getQuestion_subject_name() {
        return question_subject_name;
    }

    public SubjectBean getQuestion_top_subject() {
        return question_top_subject;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public long getVideo_node() {
        return video_node;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public void setAdd_time_stamp(int add_time_stamp) {
        this.add_time_stamp = add_time_stamp;
    }

    public void setAddition_answer_num(int addition_answer_num) {
        this.addition_answer_num = addition_answer_num;
    }

    public void setAddition_num(int addition_num) {
        this.addition_num = addition_num;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_section(SectionBean course_section) {
        this.course_section = course_section;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_new_answer(int is_new_answer) {
        this.is_new_answer = is_new_answer;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVideo_node(long video_node) {
        this.video_node = video_node;
    }

    /**
     * Static nested, holding a name and uuid; course_section stays null until a SectionBean is
     * set.
     */
    public static class SectionBean {
        private String name;
        private String uuid;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
