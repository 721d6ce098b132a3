/*
 * Shows a countdown to an exam year. It displays either a count block, holding the remaining day
 * number and a year caption, or a separate fight block of two texts. Outside the layout editor,
 * text colors are read from XML attributes and applied through the public color setters.
 * setCountdown is the runtime entry point: it parses the day string to decide which block is
 * visible and which texts to fill.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewNceeCountDownBinding
import com.melrevex.fxvip.utils.extensions.getColor

/**
 * @description:高考倒计时视图
 */
class NCEECountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val bindingDelegate = ViewBindingDelegate(ViewNceeCountDownBinding::class.java)
    private val binding: ViewNceeCountDownBinding by bindingDelegate
    private val bounds: Rect = Rect(0, 0, 0, 0)

    init {
        // The layout editor preview only inflates the layout; the attribute reading and color
        // setters below are skipped there.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_ncee_count_down, this)
        } else {
            setupViews()
            if (attrs != null) {
                // Missing colors fall back to white, and a missing margin falls back to dp_m_3.
                val a = context.obtainStyledAttributes(
                    attrs, R.styleable.NCEECountDownView, defStyleAttr, defStyleRes
                )
                // Resolved once and reused as the fallback for all three color attributes.
                val defaultColor : Int = getColor(R.color.white)
                val year_text_color = a.getColor(R.styleable.NCEECountDownView_nceeYearTextColor, defaultColor)
                val remain_day_text_color = a.getColor(R.styleable.NCEECountDownView_nceeRemainDayTextColor, defaultColor)
                val day_text_color = a.getColor(R.styleable.NCEECountDownView_nceeDayTextColor, defaultColor)
                val year_text_margin_top = a.getDimensionPixelSize(R.styleable.NCEECountDownView_nceeYearTextMarginTop, DisplayUtil.getDimensionPixelSize(R.dimen.dp_m_3))
                setYearTextColor(year_text_color)
                setRemainDayTextColor(remain_day_text_color)
                setDayTextColor(day_text_color)
                setYearTextTopMargin(year_text_margin_top)
                a.recycle()
            }
        }
    }

    private fun setupViews() {
    }

    fun setCountdown(year: String, leftDay: String) {
        try {
            // toInt throws for text that is not a whole number, such as "--" or an empty string.
            // The catch then writes the raw strings without changing either block's visibility.
            val dayCount: Int = leftDay.toInt()
            // A positive count shows countGroup and hides fightRootLayout. A count of zero or less
            // does the opposite, so exactly one of the two is visible.
            binding.countGroup.visibility = if (dayCount > 0) View.VISIBLE else View.GONE
            binding.fightRootLayout.visibility = if (dayCount > 0) View.GONE else View.VISIBLE
            // Texts are written only for a positive count. For zero or less they keep whatever
            // they showed before.
            if (dayCount > 0) showCountdownText(
                year,
                leftDay
            ) else resetCountdown()
        } catch (e: Exception) {
            showCountdownText(year, leftDay)
        }
    }

    private fun showCountdownText(year: String, leftDay: String) {
        // Caps the display at four characters: "1200" becomes "999+", while "365" stays. Text that
        // is not a number parses as 0 and is shown unchanged, which is how the catch path in
        // setCountdown still displays raw text.
        binding.remainDayText.text = if ((leftDay.toIntOrNull() ?: 0) > 999) "999+" else leftDay
        // The year string is inserted verbatim into the caption, with no parsing or checking.
        binding.nceeYearText.text = String.format("距%s高考", year)
    }

    private fun resetCountdown() {}
    fun setYearTextColor(@ColorInt color: Int) {
        binding.nceeYearText.setTextColor(color)
    }

    fun setRemainDayTextColor(@ColorInt color: Int) {
        binding.remainDayText.setTextColor(color)
        // When the day color equals color_title, the two fight texts get color_subtitle instead.
        // Any other color is applied to them as is, so this setter also restyles the fight block.
        if (color == getColor(R.color.color_title)) {
            val tipColor = getColor(R.color.color_subtitle)
            binding.fightTopText.setTextColor(tipColor)
            binding.fightBottomText.setTextColor(tipColor)
        } else {
            binding.fightTopText.setTextColor(color)
            binding.fightBottomText.setTextColor(color)
        }
    }

    fun setDayTextColor(@ColorInt color: Int) {
        // Only dayText changes here; the fight texts follow setRemainDayTextColor instead.
        binding.dayText.setTextColor(color)
    }

    private fun setYearTextTopMargin(margin: Int) {
    }
}
