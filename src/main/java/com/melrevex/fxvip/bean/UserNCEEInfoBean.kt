/*
 * Holds a user's region, year, chosen subjects, subject type, candidate role and score, each
 * nullable and defaulting to null so a partly filled profile can still be built. checkIfFilled
 * decides whether the basic profile exists, and getAllSubjects flattens the nested subject groups
 * into one list.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

data class UserNCEEInfoBean(
    /**
     * 地区
     */
    val province: String? = null,

    /**
     * 年份
     */
    val year: String? = null,

    /**
     * 选择科目
     */
    val subject: List<SubjectData>? = null,

    /**
     * 科目类型
     */
    val subject_type: String? = null,

    /**
     * 考生身份
     */
    val role: String? = null,

    /**
     * 分数
     */
    val score: String? = null,
): Serializable{
    fun checkIfFilled(): Boolean {
        // True when province or year has non-blank text, and false only when both are null or
        // blank; for example, province "" with year null gives false, while province null with
        // year "x" gives true.
        return !(province.isNullOrBlank() && year.isNullOrBlank())
    }

    @Parcelize
    data class SubjectData(
        val subject: List<String> = emptyList()
    ) : Parcelable, Serializable

    /**
     * subject_type is stored as a plain String, so matching it against a constant means comparing
     * it with the constant's lowercase value.
     */
    enum class SubjectType(val value: String) {
        DOUBLE("double"),
        SINGLE("single")
    }

    /**
     * 获取用户选择的所有科目
     */
    fun getAllSubjects(): List<String> {
        val allSubjects = mutableListOf<String>()
        // A null or empty subject yields an empty list, and groups with empty lists add nothing.
        // Duplicates across groups are kept in group order.
        if (subject.isNullOrEmpty().not()) {
            subject?.forEach {
                if (it.subject.isNotEmpty()) {
                    allSubjects.addAll(it.subject)
                }
            }
        }
        return allSubjects
    }

}
