package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * 招生计划
 */
data class AdmissionPlanBean(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("province") val province: String? = null,
    @SerializedName(value = "school", alternate = ["school_name"]) val school: String? = null,
    @SerializedName("school_code") val schoolCode: String? = null,
    @SerializedName("major_group_code") val majorGroupCode: String? = null,
    @SerializedName("major_group_name") val majorGroupName: String? = null,
    @SerializedName("batch") val batch: String? = null,
    @SerializedName("optional") val optional: String? = null,
    @SerializedName("optional_label") val optionalLabel: String? = null,
    @SerializedName("optional_rule") val optionalRule: String? = null,
    @SerializedName("subjects_show") val subjectsShow: String? = null,
    @SerializedName("recruit_num") val recruitNum: Int? = null,
    @SerializedName("educational_system") val educationalSystem: String? = null,
    @SerializedName("tuition") val tuition: Int? = null,
    @SerializedName("ranking") val ranking: Long? = null,
    @SerializedName("school_type") val schoolType: String? = null,
    @SerializedName("nature") val nature: String? = null,
    @SerializedName("is_new_add") val isNewAdd: Boolean? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("school_id") val schoolId: Long? = null,
    @SerializedName("enrollment_number") val enrollmentNumber: Int? = null
)
