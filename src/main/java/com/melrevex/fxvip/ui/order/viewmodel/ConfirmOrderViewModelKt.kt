/*
 * Builds an updated copy of the student info module from exam info.
 */
package com.melrevex.fxvip.ui.order.viewmodel

import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.ui.order.template.ConfirmOrderModule

/**
 * 用 UserNCEEInfoBean 更新学员信息模块：省份、年份、成绩为空白时置为 null，并写入全部科目
 */
fun ConfirmOrderModule.StudentInfoModule.fillStudentInfo(info: UserNCEEInfoBean): ConfirmOrderModule.StudentInfoModule {
    // Every other field of the module is left unchanged; for example, a province of "  " becomes
    // null.
    return copy(
        province = info.province?.takeIf { it.isNotBlank() },
        year = info.year?.takeIf { it.isNotBlank() },
        score = info.score?.takeIf { it.isNotBlank() },
        subjects = info.getAllSubjects(),
    )
}
