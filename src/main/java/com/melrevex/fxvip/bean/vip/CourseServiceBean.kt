/*
 * Holds one course service record from Gson, nesting a list of ServiceProcess steps and a
 * ServiceStudentInfoBean; JSON keys that are absent leave fields null.
 */
package com.melrevex.fxvip.bean.vip

import com.google.gson.annotations.SerializedName

/**
 * The JSON status key is read into isInvalid. Unlike the other beans here, this class implements
 * neither Parcelable nor Serializable.
 */
data class CourseServiceBean(
    @SerializedName("course_name")
    val courseName: String? = null,
    @SerializedName("service_process")
    val serviceProcess: List<ServiceProcess>? = null,
    @SerializedName("student_info")
    val studentInfo: ServiceStudentInfoBean? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("status")
    val isInvalid: Boolean? = null,
    @SerializedName("is_success")
    val isSuccess: Boolean? = null,
    @SerializedName("service_year")
    val serviceYear: String? = null,
    @SerializedName("service_province")
    val serviceProvince: String? = null,
)
