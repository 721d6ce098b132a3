package com.melrevex.fxvip.bean.vip

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The red points (unread reminders) of a tour service's steps: the indexes of the RedPointType
 * entries that are still to be seen. A reminder is cleared on the server by its index.
 */
@Parcelize
class TourServiceDetailRedPointBean(
    @SerializedName("notifications")
    val notifications: List<Int>? = null,
) : Parcelable, Serializable {

    fun hasNotification(type: RedPointType): Boolean = notifications?.contains(type.index) == true

    /**
     * The reminders of both beans.
     */
    fun copy(other: TourServiceDetailRedPointBean): TourServiceDetailRedPointBean =
        TourServiceDetailRedPointBean((notifications.orEmpty() + other.notifications.orEmpty()).distinct())

    enum class RedPointType(val index: Int) {
        TEACHER_ASSIGN(1),// 老师分配提醒
        TOUR_START_REMIND(2),// 出发提醒
        TOUR_BOOK_REMIND(3),// 研学手册提醒
        CONTRACT_SIGN(4),// 合同签署
        CUSTOMERINFO_FILL(5),// 出行人信息填写
        TRIP_FILL(6),// 行程信息填写
        TRIP_SHARE_FILL(7),// 行程分享填写
        QUESTIONNAIRE_FILL(8),// 问卷填写
        EVALUATE_TEACHER_REMIND(9),// 评价老师提醒
        SUMMARIZE_REMIND(10),// 行程回顾提醒
    }
}
