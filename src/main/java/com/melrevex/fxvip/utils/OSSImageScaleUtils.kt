/*
 * Adds OSS image-resize query parameters to URLs. Each resize method first asks hasProcessParams
 * whether the URL should be left alone. If so, it returns the URL unchanged. Otherwise
 * withResizeParam appends the resize query, and the mode keyword and size values are joined after
 * it with commas.
 */
package com.melrevex.fxvip.utils

/**
 * 阿里云相关处理
 */
object OSSImageScaleUtils {

    private const val resizeParam = "?x-oss-process=image/resize"
    private const val lfitMode = "m_lfit"
    private const val fixedMode = "m_fixed"
    private const val fillMode = "m_fill"
    private const val padMode = "m_pad"

    /**
     * Uses "&" when the URL already has a query, so "a.jpg?v=1" becomes
     * "a.jpg?v=1&x-oss-process=image/resize".
     */
    private fun withResizeParam(url: String): String =
        if (url.contains('?')) url + "&" + resizeParam.substring(1) else url + resizeParam

    // 空地址或已带处理参数时返回 true
    @JvmStatic
    fun hasProcessParams(url: String): Boolean {
        // An empty URL counts as processed, so no query is ever appended to an empty string.
        if (url.isEmpty()) return true
        // Dropping the leading "?" matches the query whether it followed "?" or "&". Mode keywords
        // match anywhere in the URL, including its path.
        return listOf(resizeParam.substring(1),
            lfitMode,
            fixedMode,
            fillMode,
            padMode
        ).any { url.contains(it) }
    }


    // 固定宽高，强制缩略 ，添加参数时需指定宽高
    @JvmStatic
    fun resizeFixed(url: String, h: String, w: String): String {
        if (!hasProcessParams(url)) {
            // h and w are joined as given, without any prefix. So "a.jpg" with "h_100" and "w_200"
            // gives "a.jpg?x-oss-process=image/resize,m_fixed,h_100,w_200".
            return listOf(withResizeParam(url),
                fixedMode,
                h,
                w
            ).joinToString(",")
        }
        return url
    }

    // 等比缩略，限制在指定w与h的矩形内的最大图片。
    @JvmStatic
    fun resizeLfit(url: String, target: String): String {
        if (!hasProcessParams(url)) {
            return listOf(withResizeParam(url),
                lfitMode,
                target
            ).joinToString(",")
        }
        return url
    }

    // 按百分比缩略
    @JvmStatic
    fun resizePercent(url: String, percent: Int): String {
        if (!hasProcessParams(url)) {
            // Only this method adds a prefix itself: 50 becomes ",p_50". The value is not
            // range-checked.
            return listOf(withResizeParam(url),
                "p_$percent"
            ).joinToString(",")
        }
        return url
    }

    // 缩放填充矩形
    @JvmStatic
    fun resizePad(url: String, h: String, w: String, fillColor: String): String {
        if (!hasProcessParams(url)) {
            return listOf(withResizeParam(url),
                padMode,
                h,
                w,
                fillColor
            ).joinToString(",")
        }
        return url
    }

    // m_fill 模式缩放
    @JvmStatic
    fun resizeFill(url: String, h: String, w: String): String {
        if (!hasProcessParams(url)) {
            return listOf(withResizeParam(url),
                fillMode,
                h,
                w
            ).joinToString(",")
        }
        return url
    }
}
