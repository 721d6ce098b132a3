/*
 * Styles a label TextView with the theme look by setting the theme background drawable and the
 * theme text color.
 */
package com.melrevex.fxvip.utils

import android.widget.TextView
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * 特色标签工具类
 */
class FeatureLabelUtils {
    companion object {
        /**
         * 应用标签样式到TextView
         * @param tv 要应用样式的TextView
         * @param labelIndex 标签索引
         */
        fun applyLabelStyle(tv: TextView, labelIndex: Int) {
            // The background and the text color are set together, so both always come from the
            // theme resources.
            tv.setBackgroundResource(R.drawable.solid_alpha_8_color_theme_r4)
            tv.setTextColor(getColor(R.color.color_theme))
        }
    }
}
