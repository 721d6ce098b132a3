/*
 * Holds the navigation state of one lesson as mutable fields, each with a getter and a setter, so
 * a page can fill the ids step by step and pass the whole object on. Serializable lets it cross
 * pages as one value. Cloneable backs copy(), which starts a new object from the same field
 * values. Nothing here checks that the ids agree with each other, so callers must set course,
 * subject and lesson fields that belong together.
 */
package com.melrevex.fxvip.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Where the learner is in a course: course, subject, stage, chapter, section and lesson, with the
 * live room or paper the lesson opens. It travels between the outline, the players and the exercise
 * pages as an intent extra; courseId and subjectId are also read as fields.
 */
public class ParamsInfoBean implements Serializable, Cloneable {

    /**
     * courseId and subjectId are public, so code can assign them directly as well as through
     * setCourseId and setSubjectId; both routes change the same field.
     */
    public String courseId;
    private String courseName;
    private String courseNumber;
    private String courseType;
    public String subjectId;
    private String subjectName;
    private String stageId;
    private String outlineId;
    private String outlineName;
    private String chapterId;
    private String chapterName;
    private String sectionId;
    private String sectionName;
    /**
     * When this object is serialized, this lesson bean and teacherInfoBeanList are written with
     * it, so their classes must be Serializable as well.
     */
    private CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean;
    private String direct_school;
    private String paperId;
    private String exam_paper_type;
    private String class_hours;
    /**
     * A long, unlike the string ids; it stays 0 until setDeadlineStamp is called.
     */
    private long deadlineStamp;
    /**
     * The booleans default to false, so a lesson that never had them set reads as not live, not a
     * quiz, not corrected and not read.
     */
    private boolean is_live;
    private boolean quiz;
    private boolean correct_state;
    private boolean read_state;
    private String live_room_id;
    private String live_name;
    private List<TeacherInfoBean> teacherInfoBeanList;

    /**
     * A shallow copy: the lesson bean and the teacher list are shared with this one.
     */
    public ParamsInfoBean copy() {
        // Field values are copied one by one into a new object of the same class. A setter on the
        // copy replaces only the copy's field, while changes inside the lesson bean or the teacher
        // list show in both objects.
        try {
            return (ParamsInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so Object.clone cannot throw here; the
            // AssertionError turns that impossible case into an error rather than a checked
            // exception for callers.
            throw new AssertionError(e);
        }
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getOutlineId() {
        return outlineId;
    }

    public void setOutlineId(String outlineId) {
        this.outlineId = outlineId;
    }

    public String getOutlineName() {
        return outlineName;
    }

    public void setOutlineName(String outlineName) {
        this.outlineName = outlineName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean getCourseSectionsBean() {
        return courseSectionsBean;
    }

    /**
     * Stores the caller's object, not a copy, so later changes to it are seen through this bean.
     */
    public void setCourseSectionsBean(CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean) {
        this.courseSectionsBean = courseSectionsBean;
    }

    public String getDirect_school() {
        return direct_school;
    }

    public void setDirect_school(String direct_school) {
        this.direct_school = direct_school;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getExam_paper_type() {
        return exam_paper_type;
    }

    public void setExam_paper_type(String exam_paper_type) {
        this.exam_paper_type = exam_paper_type;
    }

    public String getClass_hours() {
        return class_hours;
    }

    public void setClass_hours(String class_hours) {
        this.class_hours = class_hours;
    }

    public long getDeadlineStamp() {
        return deadlineStamp;
    }

    public void setDeadlineStamp(long deadlineStamp) {
        this.deadlineStamp = deadlineStamp;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public boolean isQuiz() {
        return quiz;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    /**
     * Whether the lesson's homework has been corrected, copied from the selected lesson.
     */
    public boolean isCorrect_state() {
        return correct_state;
    }

    public void setCorrect_state(boolean correct_state) {
        this.correct_state = correct_state;
    }

    /**
     * Whether the corrected report has been read, copied from the selected lesson.
     */
    public boolean isRead_state() {
        return read_state;
    }

    public void setRead_state(boolean read_state) {
        this.read_state = read_state;
    }

    public String getLive_room_id() {
        return live_room_id;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public String getLive_name() {
        return live_name;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public List<TeacherInfoBean> getTeacherInfoBeanList() {
        return teacherInfoBeanList;
    }

    /**
     * Keeps the given list itself; copy() shares it too, so adding to it after copying affects
     * both objects.
     */
    public void setTeacherInfoBeanList(List<TeacherInfoBean> teacherInfoBeanList) {
        this.teacherInfoBeanList = teacherInfoBeanList;
    }
}
