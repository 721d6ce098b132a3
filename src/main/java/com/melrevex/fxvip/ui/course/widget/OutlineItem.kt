/*
 * Holds one row of a flattened course outline tree. Each row carries the chapter, section or
 * course-section data that applies to it, plus an optional trial list and display flags. The row's
 * identity is its position plus the three uuids, and equals, hashCode and stableId all use that
 * same combination. Expansion is the only state that can change, and only through updateToggle.
 */
package com.melrevex.fxvip.ui.course.widget

import com.melrevex.fxvip.bean.CourseStepBean
import com.melrevex.fxvip.bean.local.product.ProductCourseTrialUIBean

/**
 * Desc：课程大纲扁平树项
 */
class OutlineItem(
    // 位置
    val position: Int,
    // 课程
    val chapter: CourseStepBean.ChaptersBean? = null,
    // 课节
    val section: CourseStepBean.ChaptersBean.SectionsBean? = null,
    // 课节-课时
    val courseSection: CourseStepBean.ChaptersBean.SectionsBean.CourseSectionsBean? = null,
    val trialList: List<ProductCourseTrialUIBean>? = null,
    expanded: Boolean = false,
    // 课程进度
    val progress: Int = 0,
    // 课时关联学习计划排序
    val courseSectionSort: String = "",
    // 免费课时
    val isFree: Boolean = false,
    // 已购课节
    val isPurchased: Boolean = false,
    // 课时是否可以进行学习
    val isStudyable: Boolean = false,
    // 是否完成课时
    val isCompleted: Boolean = false,
) {

    companion object {

        const val TYPE_CHAPTER = 1

        const val TYPE_SECTION = 2

        const val TYPE_COURSE_SECTION = 3

        const val TYPE_TRIAL = 4

        const val TYPE_EXTRA = 5
    }

    /**
     * Starts from the constructor's expanded argument. Callers can read it but must call
     * updateToggle to change it.
     */
    var isExpanded: Boolean = expanded
        private set

    /**
     * Computed once, on first access, with the same formula as hashCode, so it matches hashCode().
     * For example, position 2 with all three beans null gives ((2*31)*31)*31 = 59582.
     */
    val stableId: Int by lazy {((position * 31 + (chapter?.uuid?.hashCode() ?: 0)) * 31 + (section?.uuid?.hashCode() ?: 0)) * 31 + (courseSection?.uuid?.hashCode() ?: 0)}

    fun updateToggle(value: Boolean) {
        isExpanded = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OutlineItem

        // Flags, progress, trialList, courseSectionSort and expansion are not compared. Two rows
        // with the same position and uuids are therefore equal even when their state differs.
        if (position != other.position) return false
        if (chapter?.uuid != other.chapter?.uuid) return false
        if (section?.uuid != other.section?.uuid) return false
        if (courseSection?.uuid != other.courseSection?.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + (chapter?.uuid?.hashCode() ?: 0)
        result = 31 * result + (section?.uuid?.hashCode() ?: 0)
        result = 31 * result + (courseSection?.uuid?.hashCode() ?: 0)
        return result
    }
}
