/*
 * Extension that either copies an existing identity or builds a new one. Both branches take every
 * field from new, so the receiver only decides whether copy or the constructor builds the result;
 * the receiver itself is never modified.
 */
@file:JvmName("StudentIdentityInfoBeanKt")

package com.melrevex.fxvip.bean

fun StudentIdentityInfoBean?.copyOrNew(new: StudentIdentityInfoBean): StudentIdentityInfoBean {
    return this?.copy(
        grade = new.grade,
        gradeId = new.gradeId,
        schoolName = new.schoolName,
        schoolArea = new.schoolArea,
        gradeYear = new.gradeYear,
        idCard = new.idCard,
        studentName = new.studentName
    ) ?: StudentIdentityInfoBean(
        grade = new.grade,
        gradeId = new.gradeId,
        schoolName = new.schoolName,
        schoolArea = new.schoolArea,
        gradeYear = new.gradeYear,
        idCard = new.idCard,
        studentName = new.studentName
    )
}
