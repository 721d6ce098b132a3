/*
 * Groups the course, subject and section ids for one upload with its VideoBody. All four are plain
 * references with no checks that stay null until set, and the VideoBody is stored by reference,
 * not copied.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.fxvip.bean.body.VideoBody;

/**
 * 功能：上传课时视频实体
 */
public class UploadVideoBean {
    private String courseId;
    private String subjectId;
    private String courseSectionId;
    private VideoBody videoBody;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseSectionId() {
        return courseSectionId;
    }

    public void setCourseSectionId(String courseSectionId) {
        this.courseSectionId = courseSectionId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public VideoBody getVideoBody() {
        return videoBody;
    }

    public void setVideoBody(VideoBody videoBody) {
        this.videoBody = videoBody;
    }
}
