/*
 * Holds one major's admission record for one school, year and province, as parsed from JSON by
 * Gson. The record carries scores, rank, plan counts, batch and subject-requirement text. Each
 * @SerializedName maps a snake_case JSON key onto a camelCase property, so renaming a property
 * leaves parsing intact.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also generates a no-argument
 * constructor that Gson can use. Keys missing from the JSON then stay null, and callers must
 * handle null. Scores are Double, so a value like 612.5 keeps its fraction. The lowest rank and
 * group ID are Long.
 */
data class MajorScoreLineBean(
    /** 专业名称 */
    @SerializedName("name")
    val name: String? = null,
    /** 专业码 */
    @SerializedName("code")
    val code: String? = null,
    /** 备注 */
    @SerializedName("notes")
    val notes: String? = null,
    /** 招生数 */
    @SerializedName("enrollment_number")
    val enrollmentNumber: Int? = null,
    /** 计划数 */
    @SerializedName("recruit_num")
    val recruitNum: Int? = null,
    /** 最高分 */
    @SerializedName("highest_score")
    val highestScore: Double? = null,
    /** 最低分 */
    @SerializedName("lowest_score")
    val lowestScore: Double? = null,
    /** 最低位次 */
    @SerializedName("lowest_order")
    val lowestOrder: Long? = null,
    /** 批次 */
    @SerializedName("batch")
    val batch: String? = null,
    /** 常规/组外 */
    @SerializedName("optional")
    val optional: String? = null,
    @SerializedName("optional_label")
    val optionalLabel: String? = null,
    @SerializedName("optional_rule")
    val optionalRule: String? = null,
    /** 选科要求 */
    @SerializedName("subjects_show")
    val subjectsShow: String? = null,
    /** 年份 */
    @SerializedName("year")
    val year: String? = null,
    /** 省份 */
    @SerializedName("province")
    val province: String? = null,
    /** 平均分 */
    @SerializedName("average_score")
    val averageScore: Double? = null,
    @SerializedName("school")
    val school: String? = null,
    /** 学校ID */
    @SerializedName("school_id")
    val schoolId: String? = null,
    @SerializedName("school_code")
    val schoolCode: String? = null,
    @SerializedName("major_group")
    val majorGroup: String? = null,
    /** 学校专业组ID */
    @SerializedName("school_major_group_id")
    val schoolMajorGroupId: Long? = null,
)
