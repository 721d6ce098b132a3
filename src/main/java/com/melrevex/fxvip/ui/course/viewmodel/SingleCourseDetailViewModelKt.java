/*
 * Both constants are private to this holder class, so only code inside it can read them.
 */
package com.melrevex.fxvip.ui.course.viewmodel;

import org.jetbrains.annotations.NotNull;

/**
 * 课程详情中「规格」项的名称与「默认」取值常量。
 */
public final class SingleCourseDetailViewModelKt {
    @NotNull
    private static final String FIRST_LABEL = "规格";
    @NotNull
    private static final String SECOND_LABEL = "默认";
}
