/*
 * A fixed-size image tab that switches between two drawables. The pair's first resource is shown
 * when selected and its second when unselected. At construction it forces an 88×35 dp size through
 * ConstraintLayout params, loads both drawables once and starts unselected. After that,
 * setTabSelected only swaps the cached drawable.
 */
package com.melrevex.fxvip.ui.service.widget

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.utils.extensions.getDrawable

class TourServiceDetailTab @JvmOverloads constructor(
    context: Context,
    pairSrc: Pair<Int, Int>,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private var tabSelected = false
    private var selectedDrawable: Drawable?
    private var unselectedDrawable: Drawable?

    init {
        try {
            // 设置固定宽高
            val layoutParams = layoutParams
            // Existing ConstraintLayout params are resized in place. Otherwise, including when
            // none are set yet, new params are built by reflection through the (Int, Int)
            // constructor.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.width = dimenPx(R.dimen.dp_88)
                layoutParams.height = dimenPx(R.dimen.dp_35)
                setLayoutParams(layoutParams)
            } else {
                val clazz = ConstraintLayout.LayoutParams::class.java
                val constructor = clazz.getDeclaredConstructor(Int::class.java, Int::class.java)
                constructor.isAccessible = true
                val newParams =
                    constructor.newInstance(dimenPx(R.dimen.dp_88), dimenPx(R.dimen.dp_35)) as ConstraintLayout.LayoutParams
                newParams.width = dimenPx(R.dimen.dp_88)
                newParams.height = dimenPx(R.dimen.dp_35)
                setLayoutParams(newParams)
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        // ContextCompat.getDrawable can return null, and a null drawable leaves the tab showing no
        // image in that state.
        selectedDrawable = ContextCompat.getDrawable(context, pairSrc.first)
        unselectedDrawable = ContextCompat.getDrawable(context, pairSrc.second)
        setTabSelected(false)
    }

    fun isTabSelected(): Boolean {
        return tabSelected
    }

    fun setTabSelected(selected: Boolean) {
        tabSelected = selected
        // The drawable is set on every call, even if the state did not change.
        setImageDrawable(if (selected) selectedDrawable else unselectedDrawable)
    }
}
