/*
 * Describes one entry in the user's course list, filled by Gson from JSON. Fields with
 * SerializedName map to those keys, and the rest map by their own names. Besides the stored
 * fields, the class offers isAudio and comma-joined teacher ids and names derived from the
 * teachers list.
 */
package com.melrevex.fxvip.bean

import com.melrevex.common.commonutils.CollectionUtils
import com.melrevex.fxvip.app.CoursePlayType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField

/**
 * 课程-我的课程
 */
class MyCourseBean : CourseEvaluationInterface, Serializable {
    /// 课程 uuid
    @JvmField
    var uuid: String? = null

    /// 课程名称
    @JvmField
    var name: String? = null

    @JvmField
    var number: String? = null

    @JvmField
    var deadline: String? = null

    @JvmField
    var deadline_stamp: Long? = null

    /// 是否是直播课
    @JvmField
    var isLive: Boolean = false

    /// 课程进度
    @JvmField
    var progress: String? = null

    /// 课程状态
    @JvmField
    var status: Int = 0

    @JvmField
    var teachers: MutableList<TeacherInfoBean>? = null

    /**
     * These fields have no SerializedName, so their snake_case names must match the JSON keys
     * exactly.
     */
    var order_type: Int = 0

    var class_hours: String? = null
    var tag: String? = null

    var icon: String? = null

    @SerializedName("app_image")
    var appImage: String? = null

    @SerializedName("is_politics_ques_class")
    var isIs_politics_ques_class: Boolean = false
        /**
         * Only this class can set the value. Gson writes the field by reflection, so
         * deserialization still fills it.
         */
        private set

    @SerializedName("my_course_type")
    @JvmField
    var coursePlayType: String? = null

    /**
     * This is computed on each read and is true only when coursePlayType equals
     * CoursePlayType.Audio.value.
     */
    val isAudio: Boolean
        get() = coursePlayType == CoursePlayType.Audio.value

    @SerializedName("need_sign_agreement")
    var isNeed_sign_agreement = false

    /**
     * 产品ID
     */
    var product_id: String? = null

    /**
     * 获取老师ID，以逗号分隔
     */
    fun teacherIds(): String? {
        // The !! below depends on this check also rejecting a null list. Teachers with uuids "a"
        // and "b" give "a,b", and a null uuid becomes "null".
        return if (CollectionUtils.isEmpty(teachers)) {
            null
        } else teachers!!.joinToString(separator = ",") { "${it.uuid}" }
    }

    /**
     * 获取老师名称，以逗号分隔
     */
    fun teacherNames(): String? {
        // This works the same as teacherIds. Teachers named "A" and "B" give "A,B".
        return if (CollectionUtils.isEmpty(teachers)) {
            null
        } else teachers!!.joinToString(separator = ",") { "${it.name}" }
    }

    /**
     * These three overrides fill CourseEvaluationInterface and have no SerializedName, so Gson
     * reads them by these names.
     */
    override var evaluate_button: Boolean? = null

    override var questionnaire_url: String? = null

    override var questionnaire_prompt: String? = null
}
