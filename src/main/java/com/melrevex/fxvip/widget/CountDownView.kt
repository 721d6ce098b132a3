/*
 * Shows a remaining time as separate hour, minute and second fields. setLastTime splits the
 * milliseconds into whole hours, minutes and seconds and writes each one with a two-digit pattern.
 * Construction resets the view to zero, so it reads 00:00:00 until the first call.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.ViewCountDownBinding
import com.melrevex.fxvip.utils.extensions.formatInt
import com.melrevex.fxvip.utils.extensions.formatLong
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by ViewBindingDelegate(ViewCountDownBinding::class.java)

    init {
        binding
        setLastTime(0L)
    }

    fun setLastTime(time: Long) {
        // Hours are not wrapped into days: 90,000,000 ms gives 25 h 0 min 0 s. A part that is zero
        // or negative, as from a negative time, shows "00", and anything below a second is
        // dropped.
        time.toDuration(DurationUnit.MILLISECONDS).toComponents { hour,minute,second,_->
            binding.tvHour.text = if (hour > 0) hour.formatLong("%02d") else "00"
            binding.tvMinute.text = if (minute > 0) minute.formatInt("%02d") else "00"
            binding.tvSecond.text = if (second > 0) second.formatInt("%02d") else "00"
        }
    }

}
