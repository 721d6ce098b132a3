/*
 * Adjusts NormalCourseAdapter's card sizing for the home page. When the adapter holds more than
 * two items, the width, height and image dimension ratio switch to smaller values; otherwise the
 * parent's values apply.
 */
package com.melrevex.fxvip.ui.course.adapter

import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.utils.ICallBack2

class HomeNormalCourseAdapter(
    callback: ICallBack2<String, CourseBean>,
    data: List<CourseBean>,
    fixedWidth: Boolean
) : NormalCourseAdapter(callback, data, fixedWidth) {

    private val smallWidth by lazy { (0.4267 * DisplayUtil.getScreenWidth(mContext)).toInt() }
    /**
     * On a 1080 px screen, the width is 0.4267 * 1080 = 460.8, truncated to 460 px, and the height
     * is 460 * 1.23125 = 566.375, truncated to 566 px, never below dp_197.
     */
    private val smallHeight by lazy { (smallWidth * SMALL_HEIGHT_RATIO).toInt().coerceAtLeast(dimenPx(R.dimen.dp_197)) }

    // 多于两项时改用小卡片尺寸
    override fun getItemHeight(): Int = if (itemCount > 2) smallHeight else super.getItemHeight()

    override fun getItemWidth(): Int = if (itemCount > 2) smallWidth else super.getItemWidth()

    override fun getGoodsDimensionRatio(): String = if (itemCount > 2) "h,160:102" else super.getGoodsDimensionRatio()

    companion object {
        private const val SMALL_HEIGHT_RATIO = 1.23125f
    }
}
