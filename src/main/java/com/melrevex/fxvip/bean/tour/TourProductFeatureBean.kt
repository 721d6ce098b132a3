package com.melrevex.fxvip.bean.tour

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import java.io.Serializable

/// <summary>
/// 产品特色
/// </summary>
@Parcelize
data class TourProductFeatureBean(
    val name: String? = null,
    val images: List<String>? = null,
) : Parcelable, Serializable
