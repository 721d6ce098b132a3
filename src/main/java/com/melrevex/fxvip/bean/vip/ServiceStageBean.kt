/*
 * Holds one service-process step, parsed by Gson from the JSON keys named in @SerializedName and
 * passed between Android components as a Parcelable or Serializable. Every server field is
 * nullable and defaults to null. The helper methods turn these fields into Boolean checks for
 * completion, registration, teacher data and tour data. The nested AdapterType enum maps a
 * step_type code to a fallback title for steps that arrive without one.
 */
package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.melrevex.fxvip.bean.tour.TourProcessTeacherInfo
import com.melrevex.fxvip.bean.tour.TripData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceStageBean(
    @SerializedName("step_name")
    val stepName: String? = null,// 步骤名称
    @SerializedName("title")
    var title: String? = null,// 步骤标题
    @SerializedName("sort")
    val sort: Int? = null,// 排序
    @SerializedName("step_type")
    val stepType: String? = null,// AdapterType 枚举类型code
    @SerializedName("process_locked_tip")
    val processLockedTip: String? = null,// 步骤未开启时候的提示文字
    @SerializedName("is_enable")
    var processEnabled: Boolean? = null,// 是否可以操作
    @SerializedName("is_end")
    var processIsFinished: Boolean? = null,// 是否完成
    @SerializedName("last_step_id")
    val uuid: String? = null,// 步骤uuid
    @SerializedName("info")
    val info: ServiceStepInfoBean? = null,
    @SerializedName("service_satisfaction_url")
    val serviceSatisfactionUrl: String? = null,// 服务满意度的h5地址
    @SerializedName("questionnaire_url")
    val serviceQuestionnaire: String? = null,// 行程问题填写链接
    @SerializedName("id")
    val id: String? = null, // 步骤id
    @SerializedName("customerinfo_uuid")    //旅游填写信息-旅游用户id
    var customerInfoUuid: String? = null,
    @SerializedName("teacher_info")
    val teacherInfo: TourProcessTeacherInfo? = null,// 老师信息
    @SerializedName("remind_text")
    var remindText: String? = null, // 提醒文字
    @SerializedName("trip")
    var trip: TripData? = null, //行程
    @SerializedName("book_link")
    val bookLink: String? = null, //团书
    @SerializedName("trip_richtext")
    val tripRichtext: String? = null, //研学行程
    @SerializedName("contract_url")
    val contractUrl: String? = null, //合同链接
    @SerializedName("questionnaire_id")
    val questionnaireId: String? = null, // 调查表id
    @SerializedName("coupon_id")
    val couponId: String? = null, // 优惠券id
    @SerializedName("summarize")
    val summarize: String? = null, // 行程回顾
    @SerializedName("summarize_name")
    val summarizeName: String? = null, // 行程回顾的name

    @SerializedName("redpoints")
    val redPoint: TourServiceDetailRedPointBean? = null,

    @Transient
    var contractNotSend: Boolean = false,

    ) : Parcelable, Serializable {

    //返回步骤标题,如果从接口中获取的title为null，使用枚举的对应值
    val titleNotNull: String
        get() {
            // The server title wins unless it is null or blank; otherwise the first enum entry
            // whose value equals stepType supplies its description.
            var localTitle = title
            if (localTitle.isNullOrBlank()) {
                // Entries are scanned in declaration order, so a stepType of "contract" matches
                // AGREEMENT before TOUR_CONTRACT and yields "签署合同". An unknown or null stepType
                // gives null here.
                localTitle = AdapterType.values().find { it.value == stepType }?.description
            }
            // Falls back to an empty string, so callers never receive null.
            return localTitle ?: ""
        }

    //已完成，但可能没有数据
    fun maybeFinishedButNoData(): Boolean {
        // True only when is_end was explicitly true; a null or false value both give false.
        return processIsFinished == true
    }

    //必须完成并且有数据
    fun mustFinished(): Boolean {
        // Adds the requirement that the info object was present in the payload.
        return (maybeFinishedButNoData()) && info != null
    }

    //信息登记完成
    fun registrationFinished(): Boolean {
        val stepInfo = info ?: return false
        // Both name and sex must be non-null and non-empty; a missing info returns false early.
        return !stepInfo.name.isNullOrEmpty() && !stepInfo.sex.isNullOrEmpty()
    }

    //老师信息完成
    fun teacherFinished(): Boolean {
        val stepInfo = info ?: return false
        // All three of teacher image, teacher name and QR code must be non-empty.
        return !stepInfo.teacherImg.isNullOrEmpty() &&
                !stepInfo.teacherName.isNullOrEmpty() &&
                !stepInfo.qrCode.isNullOrEmpty()
    }

    //老师已上传意向确认表
    fun teacherUploadedIntentionForm(): Boolean {
        // Needs the finished flag plus info.has being exactly true; a null has counts as false.
        return maybeFinishedButNoData() && (info?.has == true)
    }

    // A null or blank customerinfo_uuid counts as not uploaded.
    fun tourInfoUploaded(): Boolean {
        return !customerInfoUuid.isNullOrBlank()
    }

    fun tourTeacherInfoAvailable(): Boolean {
        // The ?. chain yields null when teacherInfo is absent, which isNullOrEmpty treats the same
        // as an empty QR code.
        return !teacherInfo?.qrCode.isNullOrEmpty()
    }

    // value is compared against step_type codes, and description supplies the fallback title.
    enum class AdapterType(val value: String, val description: String) {
        //留学服务
        AGREEMENT("contract", "签署合同"),
        COURSE("course", "观看视频课"),
        REGISTRATION("info_registration", "信息登记表"),
        ADDWECHAT("add_wechat", "志愿填报老师"),
        IMITATE("imitate", "模拟填报方案"),
        INTENTION_FORM("intention_form", "信息及意向确认表"),
        SOURCE("source", "高考分数"),
        VOLUNTEER("volunteer", "志愿填报方案"),
        SCHOOL("school", "录取院校"),
        SATISFACTION("satisfaction", "服务满意度"),
        SUBJECT("subject", "选科方案"),

        //研学
        TOUR_TEACHER("register_userinfo", "登记个人信息与活动期望"),
        /**
         * Shares the code "contract" with AGREEMENT, so the title lookup never returns this
         * entry's description.
         */
        TOUR_CONTRACT("contract", "签署服务合同"),
        TOUR_TRIP("register_trip", "往返行程登记"),
        TOUR_BOOK("resource", "团书查收"),
        TOUR_TRIP_ON("trip_show", "研学行程"),
        TOUR_QUESTIONNAIRE("questionnaire", "服务满意度调查表"),
        TOUR_GAIN_SHARE("gain_share", "研学收获与心得分享"),
        TOUR_EVALUATE("evaluate", "教师的评价"),
        TOUR_SUMMARIZE("summarize", "研学活动回顾"),

        ;

    }

}
