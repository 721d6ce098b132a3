package com.melrevex.fxvip.ui.order.adapter.list

import androidx.annotation.ColorRes

/**
 * 背景类型密封类
 */
sealed class BackgroundType {
    /**
     * 纯色背景
     * @param colorRes 颜色资源ID
     */
    data class Solid(@ColorRes val colorRes: Int) : BackgroundType()

    /**
     * 渐变背景
     * @param startColorRes 渐变起始颜色资源ID
     * @param endColorRes 渐变结束颜色资源ID
     */
    data class Gradient(
        @ColorRes val startColorRes: Int,
        @ColorRes val endColorRes: Int
    ) : BackgroundType()
}
