/*
 * Wraps one NextVideoInfoBean describing the next video in a Serializable object. The nested class
 * also implements Serializable, which Java serialization requires of any non-null field. Without
 * it, writing the outer object would throw NotSerializableException.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;

public class NextVideoInfo implements Serializable {

    /**
     * Null until setNext_video_info runs. A null field serializes without error, so callers
     * reading it back still need a null check.
     */
    private NextVideoInfoBean next_video_info;

    public NextVideoInfoBean getNext_video_info() {
        return next_video_info;
    }

    public void setNext_video_info(NextVideoInfoBean next_video_info) {
        this.next_video_info = next_video_info;
    }

    public static class NextVideoInfoBean implements Serializable{

        /**
         * is_same_chapter and is_same_section are stored flags. Nothing here derives them by
         * comparing the chapter or section strings.
         */
        private boolean is_same_chapter;
        private String chapter_name;
        /**
         * chapter, section and course_section each have a separate _name string. An id and its
         * name are set independently, so one can be null while the other is set.
         */
        private String chapter;
        private boolean is_same_section;
        private String video_id;
        private String section_name;
        private String course_section_name;
        private String course_section;
        private String section;

        public String getChapter() {
            return chapter;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public String getCourse_section() {
            return course_section;
        }

        public String getCourse_section_name() {
            return course_section_name;
        }

        public String getSection() {
            return section;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getVideo_id() {
            return video_id;
        }

        public boolean isIs_same_chapter() {
            return is_same_chapter;
        }

        public boolean isIs_same_section() {
            return is_same_section;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public void setCourse_section(String course_section) {
            this.course_section = course_section;
        }

        public void setCourse_section_name(String course_section_name) {
            this.course_section_name = course_section_name;
        }

        public void setIs_same_chapter(boolean is_same_chapter) {
            this.is_same_chapter = is_same_chapter;
        }

        public void setIs_same_section(boolean is_same_section) {
            this.is_same_section = is_same_section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }
}
