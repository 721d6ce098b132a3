/*
 * Describes one entry in NCEETimeLineBean.timeLineData, parsed by Gson the same way as its parent.
 */
package com.melrevex.fxvip.bean.fxwl

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Being Parcelable lets the parent's list of entries be parcelled with it, and absent JSON keys
 * leave fields null.
 */
@Parcelize
data class TimeLineDatum (

	@SerializedName("is_highlight")
	val isHighlight: Boolean? = null,
	val time: String? = null,
	@SerializedName("time_json")
	val timeJSON: List<String>? = null,
	val name: String? = null,
	val title: String? = null,
	@SerializedName("date_str")
	val dateStr: String? = null
) : Parcelable, Serializable
