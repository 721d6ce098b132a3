/*
 * Fixed button labels for course actions, shared as interface constants.
 */
package com.melrevex.fxvip.ui.course.adapter;

public interface CourseAction {
    String detailLabel = "前往课程详情";
    String trialLabel = "试听课程";
    String buyLabel = "直接购买";
    String studyLabel="前往学习";
}
