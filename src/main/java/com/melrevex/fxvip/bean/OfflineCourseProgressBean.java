/*
 * Groups the course, section and subject ids with a VideoBody into one progress record that is
 * changed only through setters.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.bean.body.VideoBody;

/**
 * Description :离线课视频学习记录
 */
public class OfflineCourseProgressBean {

    private String courseId;
    private String courseSectionId;
    private String subjectId;
    /**
     * The setter stores the given VideoBody reference rather than a copy, so later changes to that
     * body show through this record.
     */
    private VideoBody videoBody;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseSectionId() {
        return courseSectionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public VideoBody getVideoBody() {
        return videoBody;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseSectionId(String courseSectionId) {
        this.courseSectionId = courseSectionId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setVideoBody(VideoBody videoBody) {
        this.videoBody = videoBody;
    }
}
