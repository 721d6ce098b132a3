/*
 * Gson-mapped student identity record that builds the argument map for an update request and
 * compares instances by content. getUpdateMap copies only usable fields into a fresh map, then
 * lets caller-supplied changes win on key clashes. equals and hashCode are written by hand so that
 * both leave out gradeYear and stay consistent with each other.
 */
package com.melrevex.fxvip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StudentIdentityInfoBean(
    @SerializedName("grade")
    var grade: String? = null,
    @SerializedName("grade_id")
    var gradeId: Int? = null,
    @SerializedName("id_card")
    var idCard: String? = null,
    @SerializedName("school_name")
    val schoolName: String? = null,
    @SerializedName("student_name")
    var studentName: String? = null,
    @SerializedName("school_area")
    val schoolArea: IdentifyInfoSchoolAreaBean? = null,
    @SerializedName("grade_year")
    var gradeYear: String? = null
) : Serializable {
    /**
     * 根据 null 值和空字符串过滤也首尾去空格，构建提交更新所需的参数 Map。
     * 总是以当前实体为基础，覆盖/补充 changes 中的同名键。
     */
    fun getUpdateMap(
        changes: Map<String, Any> = emptyMap()
    ): Map<String, Any> {
        // The request key grade carries gradeId, not the grade text; grade and gradeYear are never
        // added unless they come in through changes.
        val args: MutableMap<String, Any> = mutableMapOf()
        // 基本字符串字段（需要 trim 且非空）
        studentName?.trim()?.takeIf { it.isNotEmpty() }?.let { args["student_name"] = it }
        // Example: an idCard of "  " trims to empty and is omitted, while " 12 " is sent as "12".
        idCard?.trim()?.takeIf { it.isNotEmpty() }?.let { args["id_card"] = it }
        // 非基本字符串字段（直接添加即可）
        gradeId?.let { args["grade"] = it }
        // 基本字符串字段（需要 trim 且非空）
        schoolName?.trim()?.takeIf { it.isNotEmpty() }?.let { args["school_name"] = it }
        // 学校地区：仅在信息完整时添加
        schoolArea?.takeIf { it.isComplete() }?.let { args["school_area"] = it }
        // 以当前实体为基础，将 changes 的键值覆盖/补充到 args
        args.putAll(changes)
        // toMap copies the entries, so the returned map does not change if args is touched later.
        return args.toMap()
    }

    // gradeYear 不参与比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StudentIdentityInfoBean
        if (grade != other.grade) return false
        if (gradeId != other.gradeId) return false
        if (idCard != other.idCard) return false
        if (schoolName != other.schoolName) return false
        if (studentName != other.studentName) return false
        if (schoolArea != other.schoolArea) return false
        return true
    }

    override fun hashCode(): Int {
        var result = grade?.hashCode() ?: 0
        // gradeId is an Int, so its value is folded in directly; a null contributes 0, like the
        // other fields.
        result = 31 * result + (gradeId ?: 0)
        result = 31 * result + (idCard?.hashCode() ?: 0)
        result = 31 * result + (schoolName?.hashCode() ?: 0)
        result = 31 * result + (studentName?.hashCode() ?: 0)
        result = 31 * result + (schoolArea?.hashCode() ?: 0)
        return result
    }
}
