/*
 * Gathers course, section, stage, subject, outline, live room and quiz values, a teacher list and
 * two long values into one final class with only a no-argument constructor. Most values are public
 * @JvmField fields that callers read and write directly. isIs_live and courseType sit behind final
 * accessors instead.
 */
package com.melrevex.fxvip.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LocalCourseStepBean {
    /**
     * The getter is isIs_live but the setter is setIs_live, so the accessor names do not follow
     * one pattern from the field name.
     */
    private boolean isIs_live;

    @Nullable
    private String courseType;

    public final boolean isIs_live() {
        return isIs_live;
    }

    public final void setIs_live(boolean isIs_live) {
        this.isIs_live = isIs_live;
    }

    @JvmField
    public int tab;

    @JvmField
    @Nullable
    public String courseUuid;
    @JvmField
    @Nullable
    public String courseName;
    @JvmField
    @Nullable
    public String courseNumber;
    @JvmField
    @Nullable
    public String sectionId;
    @JvmField
    @Nullable
    public String stageId;
    @JvmField
    @Nullable
    public String subjectName;
    @JvmField
    @Nullable
    public String subjectId;
    @JvmField
    @Nullable
    public String courseSectionId;
    @JvmField
    @Nullable
    public String courseSectionName;
    @JvmField
    @Nullable
    public String class_hours;
    @JvmField
    @Nullable
    public String time;
    @JvmField
    @Nullable
    public String live_room_id;
    @JvmField
    @Nullable
    public String live_name;
    /**
     * The wildcard lets a list of any TeacherInfoBean subtype be assigned. Through this field,
     * elements can only be read as TeacherInfoBean, and nothing except null can be added.
     */
    @JvmField
    @Nullable
    public List<? extends TeacherInfoBean> teacherInfoBeanList;
    public final @Nullable
    String getCourseType() {
        return this.courseType;
    }

    public final void setCourseType(@Nullable String courseType) {
        this.courseType = courseType;
    }

    public LocalCourseStepBean() {
    }

    @JvmField
    @Nullable
    public String outlineId;
    @JvmField
    @Nullable
    public String outlineName;
    @JvmField
    public int outlineTp;

    @JvmField
    public boolean isQuiz;
    //政治题库
    @JvmField
    public boolean isPoliticsBrush;
    @JvmField
    @Nullable
    public String politicsOrderIndex;

    @JvmField
    @Nullable
    public String chapterId;
    @JvmField
    @Nullable
    public String oneId;

    /**
     * Primitive long, 0 when never set, like recordTimestamp.
     */
    @JvmField
    public long deadLine;

    @JvmField
    public long recordTimestamp;
}
