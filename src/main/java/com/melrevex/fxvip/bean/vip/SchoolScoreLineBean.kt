/*
 * Holds one school's admission score-line record as read by Gson from JSON, with each property
 * bound to its snake_case key through SerializedName. Every property is nullable and defaults to
 * null, so a key missing from the payload leaves that property null.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * Ids, counts, ranks and scores use Long, Int or Double, so a JSON value that cannot be read as
 * that number makes Gson throw instead of yielding null.
 */
data class SchoolScoreLineBean(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("school")
    val school: String? = null,
    @SerializedName("school_code")
    val schoolCode: String? = null,
    @SerializedName("batch")
    val batch: String? = null,
    @SerializedName("optional")
    val optional: String? = null,
    @SerializedName("optional_label")
    val optionalLabel: String? = null,
    @SerializedName("optional_rule")
    val optionalRule: String? = null,
    @SerializedName("subjects_show")
    val subjectsShow: String? = null,
    @SerializedName("recruit_num")
    val recruitNum: Int? = null,
    @SerializedName("highest_score")
    val highestScore: Double? = null,
    @SerializedName("lowest_score")
    val lowestScore: Double? = null,
    @SerializedName("lowest_order")
    val lowestOrder: Long? = null,
    @SerializedName("school_id")
    val schoolId: String? = null,
    @SerializedName("enrollment_number")
    val enrollmentNumber: Int? = null
)
