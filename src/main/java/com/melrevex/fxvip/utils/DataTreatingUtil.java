/*
 * Converts between the app's course data shapes and ParamsInfoBean, the parameter object handed to
 * course screens, and saves the learner's last study position. The factory methods build a fresh
 * bean from a locally saved step, a purchased course or a bare course id. They fill any field the
 * source lacks with an empty string, 0 or false. The fill methods instead change and return the
 * bean they are given: they attach a newly built course-section bean and set chapter, section and
 * subject ids. saveCourseStep goes the other way, copying a bean and explicit position arguments
 * into a LocalCourseStepBean kept in preferences, and toParamsInfo turns such a record back into a
 * bean.
 */
package com.melrevex.fxvip.utils;

import android.content.Context;
import android.text.TextUtils;

import com.melrevex.common.commonutils.SPUtils;
import com.melrevex.common.commonutils.TimeUtil;
import com.melrevex.fxvip.app.KeyConstantsKt;
import com.melrevex.fxvip.bean.CollectBean;
import com.melrevex.fxvip.bean.CourseSectionBean;
import com.melrevex.fxvip.bean.CourseStepBean;
import com.melrevex.fxvip.bean.LocalCourseStepBean;
import com.melrevex.fxvip.bean.MyCourseBean;
import com.melrevex.fxvip.bean.ParamsInfoBean;
import com.melrevex.fxvip.bean.ResourceBean;

import java.util.Collections;
import java.util.List;

public class DataTreatingUtil {

    /**
     * Restores screen parameters from a saved step field by field. Only the teacher list is
     * normalised, so callers get an empty list rather than null when none was saved.
     */
    public static ParamsInfoBean toParamsInfo(LocalCourseStepBean localCourseStepBean) {
        ParamsInfoBean paramsInfoBean = new ParamsInfoBean();
        paramsInfoBean.setCourseId(localCourseStepBean.courseUuid);
        paramsInfoBean.setCourseName(localCourseStepBean.courseName);
        paramsInfoBean.setSubjectId(localCourseStepBean.subjectId);
        paramsInfoBean.setSubjectName(localCourseStepBean.subjectName);
        paramsInfoBean.setDeadlineStamp(localCourseStepBean.deadLine);
        paramsInfoBean.setStageId(localCourseStepBean.stageId);
        paramsInfoBean.setQuiz(localCourseStepBean.isQuiz);
        paramsInfoBean.setCourseNumber(localCourseStepBean.courseNumber);
        paramsInfoBean.setOutlineId(localCourseStepBean.outlineId);
        paramsInfoBean.setOutlineName(localCourseStepBean.outlineName);
        paramsInfoBean.setClass_hours(localCourseStepBean.class_hours);
        paramsInfoBean.setIs_live(localCourseStepBean.isIs_live());
        List teacherInfoBeanList = localCourseStepBean.teacherInfoBeanList;
        if (teacherInfoBeanList == null) teacherInfoBeanList = Collections.emptyList();
        paramsInfoBean.setTeacherInfoBeanList(teacherInfoBeanList);
        return paramsInfoBean;
    }

    /**
     * Builds the parameters that openStudyHome in CourseRouterUtil passes to the study home
     * screen. Subject, outline and class hours are not on the course bean, so they are set to
     * empty strings.
     */
    public static ParamsInfoBean fromMyCourse(MyCourseBean myCourseBean) {
        ParamsInfoBean paramsInfoBean = new ParamsInfoBean();
        paramsInfoBean.setCourseId(myCourseBean.uuid);
        paramsInfoBean.setCourseName(myCourseBean.name);
        paramsInfoBean.setSubjectId("");
        paramsInfoBean.setSubjectName("");
        // A null deadline_stamp becomes 0 instead of being passed through.
        paramsInfoBean.setDeadlineStamp(myCourseBean.deadline_stamp == null ? 0 : myCourseBean.deadline_stamp);
        paramsInfoBean.setCourseNumber(myCourseBean.number);
        paramsInfoBean.setOutlineId("");
        paramsInfoBean.setOutlineName("");
        paramsInfoBean.setClass_hours("");
        paramsInfoBean.setIs_live(myCourseBean.isLive);
        // The teacher list is passed as given and may be null, unlike in toParamsInfo.
        paramsInfoBean.setTeacherInfoBeanList(myCourseBean.teachers);
        return paramsInfoBean;
    }

    /**
     * Overwrites the course, chapter, section, subject and direct_school fields of the given bean
     * with those of a CollectBean section entry, and attaches a section bean built from it. Fields
     * not set here, such as the deadline or teachers, keep whatever the bean already held. The
     * same instance is returned.
     */
    public static ParamsInfoBean fillFromCollectSection(ParamsInfoBean paramsInfoBean, CollectBean.ChaptersBean.SectionsBean.CourseSectionsBean sections) {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        courseSectionsBean.setUuid(sections.getCourse_section());
        courseSectionsBean.setName(sections.getCourse_section_name());
        courseSectionsBean.setVideo_id(sections.getVideo_id());
        // The entry's source_mold is what becomes the section bean's mold.
        courseSectionsBean.setMold(sections.getSource_mold());
        courseSectionsBean.setOrder_idx(sections.getOrder_idx());
        courseSectionsBean.setIs_politics_ques_class(sections.isIs_politics_ques_class());
        paramsInfoBean.setCourseSectionsBean(courseSectionsBean);
        paramsInfoBean.setCourseId(sections.getCourse());
        paramsInfoBean.setCourseName(sections.getCourse_name());
        paramsInfoBean.setChapterId(sections.getChapter());
        paramsInfoBean.setChapterName(sections.getChapter_name());
        paramsInfoBean.setSectionId(sections.getSection());
        paramsInfoBean.setSectionName(sections.getSection_name());
        paramsInfoBean.setSubjectId(sections.getSubject());
        paramsInfoBean.setDirect_school(sections.getSchool());
        return paramsInfoBean;
    }

    /**
     * Same pattern for a CourseSectionBean, except that the course id and name are left untouched
     * and the video id comes from the section's resources.
     */
    public static ParamsInfoBean fillFromCourseSection(ParamsInfoBean paramsInfoBean, CourseSectionBean sections) {
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        courseSectionsBean.setUuid(sections.getUuid());
        courseSectionsBean.setName(sections.getName());
        courseSectionsBean.setIs_politics_ques_class(sections.isIs_politics_ques_class());
        // order_idx is stored as a string by concatenation, so 3 becomes "3".
        courseSectionsBean.setOrder_idx("" + sections.getOrder_idx());
        courseSectionsBean.setMold(sections.getMold());
        // When resources are null or empty, the video id is not set at all and the section bean
        // keeps its default.
        if (sections.getResources() != null && sections.getResources().size() > 0) {
            courseSectionsBean.setVideo_id(firstVideoId(sections.getResources()));
        }
        paramsInfoBean.setCourseSectionsBean(courseSectionsBean);
        paramsInfoBean.setChapterId(sections.getChapter_id());
        paramsInfoBean.setChapterName(sections.getChapter_name());
        paramsInfoBean.setSectionId(sections.getSection_id());
        paramsInfoBean.setSectionName(sections.getSection_name());
        paramsInfoBean.setSubjectId(sections.getSubject());
        return paramsInfoBean;
    }

    /**
     * Like fillFromCourseSection, but also sets the course id and name from the arguments. A new
     * bean is created only when the given one is null and courseId is non-empty.
     */
    public static ParamsInfoBean fillFromCourseSectionWithCourse(ParamsInfoBean paramsInfoBean, CourseSectionBean sections, String courseId, String courseName) {
        if (paramsInfoBean == null && !TextUtils.isEmpty(courseId)) {
            paramsInfoBean = new ParamsInfoBean();
        }
        CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean courseSectionsBean = new CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean();
        courseSectionsBean.setUuid(sections.getUuid());
        courseSectionsBean.setName(sections.getName());
        courseSectionsBean.setIs_politics_ques_class(sections.isIs_politics_ques_class());
        courseSectionsBean.setOrder_idx("" + sections.getOrder_idx());
        courseSectionsBean.setMold(sections.getMold());
        if (sections.getResources() != null && sections.getResources().size() > 0) {
            courseSectionsBean.setVideo_id(firstVideoId(sections.getResources()));
        }
        paramsInfoBean.setCourseSectionsBean(courseSectionsBean);
        paramsInfoBean.setChapterId(sections.getChapter_id());
        paramsInfoBean.setChapterName(sections.getChapter_name());
        paramsInfoBean.setSectionId(sections.getSection_id());
        paramsInfoBean.setSectionName(sections.getSection_name());
        paramsInfoBean.setSubjectId(sections.getSubject());
        paramsInfoBean.setCourseId(courseId);
        paramsInfoBean.setCourseName(courseName);
        return paramsInfoBean;
    }

    /**
     * Minimal parameters for a screen that knows only the course id. Every other field gets an
     * empty string, 0 or false, and the teacher list is set to null.
     */
    public static ParamsInfoBean createForCourseId(String courseId) {
        ParamsInfoBean paramsInfoBean = new ParamsInfoBean();
        paramsInfoBean.setCourseId(courseId);
        paramsInfoBean.setCourseName("");
        paramsInfoBean.setSubjectId("");
        paramsInfoBean.setSubjectName("");
        paramsInfoBean.setDeadlineStamp(0);
        paramsInfoBean.setCourseNumber("");
        paramsInfoBean.setOutlineId("");
        paramsInfoBean.setOutlineName("");
        paramsInfoBean.setClass_hours("");
        paramsInfoBean.setIs_live(false);
        paramsInfoBean.setTeacherInfoBeanList(null);
        return paramsInfoBean;
    }

    // 返回第一个类型为 0 的资源的视频 id
    private static String firstVideoId(List<ResourceBean> list) {
        // A null or empty list returns the same empty string as a list with no type-0 resource.
        if (list == null || list.size() == 0) return "";

        String video_id = "";
        // The scan stops at the first match. For example, with type ids [2, 0, 0] the second
        // resource's video id is returned.
        for (ResourceBean resource : list) {
            if (resource.getType_id() == 0) {
                video_id = resource.getVideo_id();

                break;
            }
        }
        return video_id;
    }

    /**
     * Records the current study position. Chapter, section and course-section ids and the flags
     * come from the arguments, while course-level data comes from the params bean, which must be
     * non-null.
     */
    public static void saveCourseStep(Context mContext, String chapterId, String sectionId, String core_course_section_id, String core_course_section_name, boolean isQuiz, ParamsInfoBean ParamsInfoBean, int outline_tp, int is_study, String core_subject_id, String politics_order_idx, boolean isPoliticsBrush, boolean isCache) {
        LocalCourseStepBean localCourseStepBean = new LocalCourseStepBean();
        localCourseStepBean.courseUuid = ParamsInfoBean.getCourseId();
        localCourseStepBean.subjectId = ParamsInfoBean.getSubjectId();
        localCourseStepBean.stageId = ParamsInfoBean.getStageId();
        localCourseStepBean.subjectName = ParamsInfoBean.getSubjectName();
        localCourseStepBean.chapterId = chapterId;
        localCourseStepBean.sectionId = sectionId;
        localCourseStepBean.courseSectionId = core_course_section_id;
        localCourseStepBean.courseSectionName = core_course_section_name;
        // The record gets today's date as a yyyy-MM-dd string and, separately, the exact time in
        // milliseconds.
        localCourseStepBean.time = TimeUtil.getCurrentTime("yyyy-MM-dd");
        localCourseStepBean.recordTimestamp = System.currentTimeMillis();
        localCourseStepBean.courseName = ParamsInfoBean.getCourseName();
        localCourseStepBean.deadLine = ParamsInfoBean.getDeadlineStamp();
        localCourseStepBean.courseNumber = ParamsInfoBean.getCourseNumber();
        localCourseStepBean.outlineId = ParamsInfoBean.getOutlineId();
        localCourseStepBean.outlineName = ParamsInfoBean.getOutlineName();
        localCourseStepBean.setIs_live(ParamsInfoBean.isIs_live());
        localCourseStepBean.class_hours = ParamsInfoBean.getClass_hours();
        localCourseStepBean.live_room_id = ParamsInfoBean.getLive_room_id();
        localCourseStepBean.live_name = ParamsInfoBean.getLive_name();
        localCourseStepBean.outlineTp = outline_tp;
        localCourseStepBean.isQuiz = isQuiz;
        localCourseStepBean.teacherInfoBeanList = ParamsInfoBean.getTeacherInfoBeanList();
        localCourseStepBean.politicsOrderIndex = politics_order_idx;
        localCourseStepBean.isPoliticsBrush = isPoliticsBrush;

        // The same snapshot is stored twice: under a key built from isCache alone and under one
        // built from isCache and the params bean.
        SPUtils.getInstance().putObject(mContext, KeyConstantsKt.buildAudioCacheKey(isCache), localCourseStepBean);
        SPUtils.getInstance().putObject(mContext, KeyConstantsKt.buildCacheKey(isCache, ParamsInfoBean), localCourseStepBean);
    }
}
