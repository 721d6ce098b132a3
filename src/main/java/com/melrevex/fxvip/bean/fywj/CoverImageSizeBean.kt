/*
 * Holds a cover image's width, height and URL (JSON key file_url), passable as Parcelable or
 * Serializable, and derives ratios that treat a missing or non-positive side as 1.
 */
package com.melrevex.fxvip.bean.fywj

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * 图片信息保存
 */
@Parcelize
data class CoverImageSizeBean(
    /** 宽 */
    var width: Int? = null,
    /** 高 */
    var height: Int? = null,
    /** 封面图url */
    @SerializedName("file_url")
    var url: String? = null,
) : Parcelable, Serializable {

    /**
     * 获取图片高度比例(高/宽)
     * 宽或高为空或不大于0时按1计算
     */
    fun getHeightRatio(): Float {
        val widthRatio = if (width != null && width!! > 0) width!! else 1
        val heightRatio = if (height != null && height!! > 0) height!! else 1
        // The divisor is converted to Float to avoid integer division; for example, 1080 high and
        // 1920 wide gives 0.5625.
        return heightRatio / widthRatio.toFloat()
    }

    /**
     * 获取图片宽高比字符串，例如：16:9
     * 宽或高为空或不大于0时按1计算
     */
    fun getRatio(): String {
        val widthRatio = if (width != null && width!! > 0) width!! else 1
        val heightRatio = if (height != null && height!! > 0) height!! else 1
        // The sides are not reduced, so 1920 by 1080 yields "1920:1080".
        return "$widthRatio:$heightRatio"
    }

}
