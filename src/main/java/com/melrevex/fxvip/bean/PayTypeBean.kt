/*
 * Holds one payment option and its installment plans, mapped by Gson and passable as Parcelable or
 * Serializable.
 */
package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayTypeBean(
    val desc: String? = null,
    @SerializedName("hb_inst_plans")
    val hbInstPlans: List<HbInstPlanBean?>? = null,
    val icon: String? = null,
    val name: String? = null,
    val tags: List<String>? = null,
    val value: Int,
    @Transient
    var selected: Boolean = false
) : Parcelable, Serializable {

    /**
     * 返回当前支付方式中被选中的分期方案
     * 没有时返回null
     */
    fun findSelectedHbInstPlan(): HbInstPlanBean? {
        // Skips null entries; a null list gives null, and if several plans are selected, the first
        // in list order wins.
        return hbInstPlans?.firstOrNull { it != null && it.selected }
    }
}
