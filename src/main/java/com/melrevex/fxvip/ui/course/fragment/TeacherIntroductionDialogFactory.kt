/*
 * Creates a new teacher introduction dialog on each call, for use as a no-argument factory
 * function.
 */
package com.melrevex.fxvip.ui.course.fragment

import com.melrevex.fxvip.ui.course.dialog.CourseTeacherIntroductionDialog

/**
 * 懒加载：教师介绍弹窗
 */
object TeacherIntroductionDialogFactory : () -> CourseTeacherIntroductionDialog {
    override fun invoke(): CourseTeacherIntroductionDialog = CourseTeacherIntroductionDialog()
}
