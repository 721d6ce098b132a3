/*
 * Shows a rank badge: a number drawn with an icon, both taken from an inflated view binding.
 * bindSort sets the number and its pixel size, resizes the icon from the config, then picks an
 * icon and text color by rank. Ranks 1 to 3 each get their own pair, and every other value shares
 * a fourth.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ViewFyyxSortBadgeBinding

class FyyxSortBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewBindingDelegate(ViewFyyxSortBadgeBinding::class.java)
    private val binding by bindingDelegate

    init {
        // Reading the delegated property here runs the delegate's getter during construction
        // instead of at the first bindSort.
        binding
        // The badge takes neither clicks nor focus.
        isClickable = false
        isFocusable = false
    }

    fun bindSort(sort: Int, iconConfig: IconConfig) {
        binding.sortText.text = sort.toString()
        binding.sortText.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconConfig.textSize.toFloat())
        val ivSort = binding.sortIcon
        // Any exception while resizing, including one from the reflective path, is logged, and the
        // icon keeps its previous size.
        try {
            val layoutParams = ivSort.layoutParams
            if (layoutParams != null) {
                layoutParams.width = iconConfig.iconWidth
                layoutParams.height = iconConfig.iconHeight
                ivSort.layoutParams = layoutParams
            } else {
                // 没有布局参数时，通过反射创建新的 LayoutParams
                val constructor = ViewGroup.LayoutParams::class.java.getDeclaredConstructor()
                constructor.isAccessible = true
                val params = constructor.newInstance() as ViewGroup.LayoutParams
                params.width = iconConfig.iconWidth
                params.height = iconConfig.iconHeight
                ivSort.layoutParams = params
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        // Any value other than 1, 2 or 3, including 0 and negatives, takes the fourth icon and the
        // subtitle color.
        when (sort) {
            1 -> {
                binding.sortIcon.setImageResource(R.drawable.icon_fyyx_sort_1)
                binding.sortText.setTextColor(Color.parseColor("#773B01"))
            }

            2 -> {
                binding.sortIcon.setImageResource(R.drawable.icon_fyyx_sort_2)
                binding.sortText.setTextColor(Color.parseColor("#003E67"))
            }

            3 -> {
                binding.sortIcon.setImageResource(R.drawable.icon_fyyx_sort_3)
                binding.sortText.setTextColor(Color.parseColor("#6B3701"))
            }

            else -> {
                binding.sortIcon.setImageResource(R.drawable.icon_fyyx_sort_4)
                binding.sortText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_subtitle
                    )
                )
            }
        }
    }

    /**
     * All three values are pixels: the sizes go straight into layout params, and textSize is
     * applied with COMPLEX_UNIT_PX.
     */
    data class IconConfig(val iconWidth: Int, val iconHeight: Int, val textSize: Int)
}
