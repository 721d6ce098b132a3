/*
 * Holds one tour service detail record parsed from JSON by Gson, with each SerializedName mapping
 * a snake_case key to a nullable property. It implements both Parcelable and Serializable, so it
 * can be put into an Android Bundle or Intent either way.
 */
package com.melrevex.fxvip.bean.tour

import android.os.Parcelable
import com.melrevex.fxvip.bean.tour.service.TourBuyPrivilegesBean
import com.melrevex.fxvip.bean.vip.ServiceStageBean
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.ArrayList

/**
 * Parcelize generates the parcel code from the constructor properties. Every property defaults to
 * null, so Kotlin emits a no-argument constructor, and keys missing from the JSON stay null. The
 * var properties (start and end datetimes, service upgrades, activity) can be reassigned after
 * parsing. serviceProcess nests lists of stages.
 */
@Parcelize
data class TourServiceDetailDataBean(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("current_process")
    val currentProcess: Int? = null,
    @SerializedName("student_name")
    val studentName: String? = null,
    @SerializedName("top_date_text")
    val topDateText: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("start_datetime")
    var startDatetime: String? = null,
    @SerializedName("end_datetime")
    var endDatetime: String? = null,
    @SerializedName("days_and_nights")
    val daysAndNights: String? = null,
    @SerializedName("meeting_point")
    val meetingPoint: String? = null,
    @SerializedName("encouragement")
    val encouragement: List<String>? = null,
    @SerializedName("process_list")
    val processList: List<String>? = null,
    @SerializedName("service_process")
    val serviceProcess: ArrayList<ArrayList<ServiceStageBean>>? = null,
    @SerializedName("meeting_datetime_text")
    val meetingDatetimeText: String? = null,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("mycourse_uuid")
    val myCourseUuid: String? = null,
    @SerializedName("service_upgrades")
    var serviceUpgrade: ArrayList<TourServiceUpgradeBean>? = null,
    @SerializedName("activity")
    var activity: TourBuyPrivilegesBean? = null

):Parcelable,Serializable
