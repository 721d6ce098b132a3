/*
 * Holds one note's display data: the marked text, the note text, its place in the course (product,
 * chapter, section and course section), a cover image, a share link and two time strings. Every
 * field is a String with a plain getter and setter, stored as given and never checked.
 */
package com.melrevex.fxvip.bean;

/**
 * desc: 我的笔记
 */
public class NoteDetailBean {

    /**
     * mark_content and note_content are stored apart, so a note can carry marked text, its own
     * text, both, or neither (null).
     */
    private String mark_content;
    private String product_name;
    private String note_content;
    private String section_name;
    private String image_cover;
    private String share_link;
    private String chapter_name;
    private String course_section_name;
    /**
     * share_time and publish_time stay Strings. Nothing here parses them, so any formatting or
     * comparison of these times must happen in the caller.
     */
    private String share_time;
    private String publish_time;

    public String getChapter_name() {
        return chapter_name;
    }

    public String getCourse_section_name() {
        return course_section_name;
    }

    public String getImage_cover() {
        return image_cover;
    }

    public String getMark_content() {
        return mark_content;
    }

    public String getNote_content() {
        return note_content;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_time() {
        return share_time;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setCourse_section_name(String course_section_name) {
        this.course_section_name = course_section_name;
    }

    public void setImage_cover(String image_cover) {
        this.image_cover = image_cover;
    }

    public void setMark_content(String mark_content) {
        this.mark_content = mark_content;
    }

    public void setNote_content(String note_content) {
        this.note_content = note_content;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }
}
