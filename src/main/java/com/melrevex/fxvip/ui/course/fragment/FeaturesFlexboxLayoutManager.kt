/*
 * Lays out feature tags left to right in rows, wrapping onto a new line when a row is full.
 */
package com.melrevex.fxvip.ui.course.fragment

import android.content.Context

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 课程特色标签使用的 FlexboxLayoutManager，横向换行排列并禁用了纵向滚动。
 */
class FeaturesFlexboxLayoutManager(context: Context?) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
    /**
     * Always false, so this layout never scrolls its tags vertically.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
