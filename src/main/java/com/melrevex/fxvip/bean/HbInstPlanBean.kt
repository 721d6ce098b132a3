package com.melrevex.fxvip.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * One installment plan of Huabei pay: the number of terms and, per term, the amount and the
 * service fee (in fen). selected is the user's choice on this side.
 */
@Parcelize
data class HbInstPlanBean(
    @SerializedName("inst_num")
    val instNum: Int = 0,
    @SerializedName("amount_per_inst")
    val amountPerInst: Long = 0,
    @SerializedName("tx_fee_per_inst")
    val txFeePerInst: Long = 0,
    @SerializedName("selected")
    var selected: Boolean = false,
) : Parcelable, Serializable
