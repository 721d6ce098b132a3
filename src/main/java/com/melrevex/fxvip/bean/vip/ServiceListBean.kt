/*
 * Describes one purchased service entry parsed from JSON, with the course, purchase outcome,
 * service type code, stage list, student info and optional year, province and tour data. A nested
 * enum pairs readable names with the type codes.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.melrevex.fxvip.bean.tour.TourServiceDataBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so readers must handle missing keys. Fields without SerializedName,
 * such as status and uuid, bind to JSON keys spelled the same as the property.
 */
@Parcelize
data class ServiceListBean(
    // 课程名称
    @SerializedName("course_name")
    val courseName: String?,
    // 是否购买成功
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    // 服务类型
    @SerializedName("server_type")
    val serverType: String?,
    // 服务过程
    @SerializedName("service_process")
    val serviceProcess : List<ServiceStageBean>?,
    val status: Boolean?,
    // 学生信息
    @SerializedName("student_info")
    val studentInfo: ServiceStudentInfoBean?,
    val uuid: String?,
    @SerializedName("service_year")
    val serviceYear: String? = null,
    @SerializedName("service_province")
    val serviceProvince: String? = null,
    @SerializedName("yanxue_data")
    val tourData: TourServiceDataBean? = null
) : Parcelable, Serializable {
    /**
     * Each constant keeps its code string in value. Because the constant names differ from the
     * codes, matching a code string such as serverType must compare against value, not the name.
     */
    enum class ServiceType(val value: String) {
        Volunteer("GB"), // 填报
        SubjectSelection("XK"), // 选课
        Tour("YX") // 研学
    }
}
