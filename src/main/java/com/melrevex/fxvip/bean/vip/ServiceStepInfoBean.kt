/*
 * Holds one service-step record read from server JSON. Each snake_case key maps to a nullable
 * property, so any field may be absent. The class is Parcelable and Serializable so it can be
 * passed between Android components. Its only method decides whether the record carries nothing
 * beyond its prompt by round-tripping itself through Gson.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * ServiceStepInfoBean
 * Description : 服务流程
 */
@Parcelize
data class ServiceStepInfoBean(

    @SerializedName("prompt")
    val prompt: String? = null,
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("subject")
    val subject: MutableList<String>? = null,
    @SerializedName("subject_type")
    val subjectType: String? = null,
    @SerializedName("selected_subject")
    var selectedSubject: MutableList<UserNCEEInfoBean.SubjectData>? = null,  //选择的科目
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("school")
    val school: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("volunteer_url")
    val volunteerUrl: String? = null,
    @SerializedName("contract_name")
    val contractName: String? = null,
    @SerializedName("contract_url")
    val contractUrl: String? = null,
    @SerializedName("contract_status")
    val contractStatus: Int? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("app_image")
    val appImage: String? = null,
    @SerializedName("teacher")
    val teacher: String? = null,
    @SerializedName("course_name")
    val courseName: String? = null,
    @SerializedName("teacher_img")
    val teacherImg: String? = null,
    @SerializedName("teacher_introduce")
    val teacherIntroduce: String? = null,
    @SerializedName("teacher_name")
    val teacherName: String? = null,
    @SerializedName("qr_code")
    val qrCode: String? = null,
    @SerializedName("filename")
    val fileName: String? = null,
    @SerializedName("show_data")
    val showData: String? = null,
    @SerializedName("advance_batch")
    val advanceBatch: MutableList<String>? = null,
    @SerializedName("intention_major")
    val intentionMajor: String? = null,
    @SerializedName("intention_school")
    val intentionSchool: String? = null,
    @SerializedName("is_has")
    val has: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("place")
    val place: String? = null,
    @SerializedName("total_score")
    val totalScore: String? = null,
    @SerializedName("school_info")
    val schoolInfo: SchoolInfo? = null,
    @SerializedName("is_manual")
    val isManual: Boolean? = null,
    @SerializedName("info_data")
    val infoData: InfoData? = null,

    //选科学生信息
    @SerializedName("xk_info_data")
    val subjectSelectionStudentInfo: SubjectSelectionStudentInfoBean? = null,

    ) : Parcelable, Serializable {
    // 通过 JSON 判断除 prompt 外的所有属性是否都为 null
    fun isAllPropertiesNullExceptPromptByJson(): Boolean {
        // A default Gson instance leaves null properties out of its output, so the parsed object
        // below holds only properties that have a value.
        val gson = Gson()
        val json = gson.toJson(this)
        // Keys come from the SerializedName annotations, so the skip test must use the JSON name
        // "prompt" and not a Kotlin property name.
        val jsonObject = JsonParser.parseString(json).asJsonObject

        for ((key, value) in jsonObject.entrySet()) {
            // Any remaining key other than prompt means some field is set. An empty list still
            // counts: subject = [] serializes to [] and makes this return false.
            if (key != "prompt" && !value.isJsonNull) {
                return false
            }
        }
        // Reached when no property except prompt has a value, including when prompt itself is
        // null.
        return true
    }

}
