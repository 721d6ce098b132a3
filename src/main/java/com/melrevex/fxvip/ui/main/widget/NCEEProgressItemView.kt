/*
 * Draws one tab of a progress strip: a center icon, a title and a date subtitle whose look follows
 * the selected state. Selector drawables and color lists are built once in init and attached to
 * the bound views. Later calls therefore only change text or toggle isSelected, and setChosen
 * switches the views between the theme-colored current look and the muted locked look.
 */
package com.melrevex.fxvip.ui.main.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemNceeProgressTabBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getDrawable

class NCEEProgressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding by ViewBindingDelegate(ItemNceeProgressTabBinding::class.java)

    /**
     * The selected state shows the current-stage icon. Any other state shows the locked icon
     * tinted with a fixed color, but only if that drawable is a GradientDrawable; otherwise null
     * is added for that state.
     */
    private val selectorDrawable by lazy {
        StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                getDrawable(R.drawable.icon_ncee_progress_current_center_sign),

                )
            addState(
                intArrayOf(-android.R.attr.state_selected),
                (getDrawable(R.drawable.icon_service_stage_locked) as? GradientDrawable)?.apply {
                    setColor(Color.parseColor("#4D9AC4E5"))
                }
            )
        }
    }

    /**
     * Both color lists share these sets, and each color array pairs with them by index, selected
     * first, so the order of entries matters.
     */
    private val stateSets = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )

    private val titleColorStateList by lazy {
        ColorStateList(
            stateSets,
            intArrayOf(
                getColor(R.color.color_theme),
                Color.parseColor("#1E3C51")
            )
        )
    }
    private val subtitleColorStateList by lazy {
        ColorStateList(
            stateSets,
            intArrayOf(
                getColor(R.color.color_theme),
                Color.parseColor("#6E8FA5")
            )
        )
    }

    init {
        binding.ivCenterIcon.setImageDrawable(selectorDrawable)
        binding.tvTabTitle.setTextColor(titleColorStateList)
        binding.tvTabSubTitle.setTextColor(subtitleColorStateList)
    }

    /**
     * Sets the text only; the selection colors were already attached in init, so nothing needs
     * restyling here.
     */
    fun bindTitleAndDate(title: String, date: String, index: Int) {
        binding.tvTabTitle.text = title
        binding.tvTabSubTitle.text = date
    }

    fun setChosen(chosen: Boolean) {
        binding.tvTabTitle.isSelected = chosen
        binding.tvTabSubTitle.isSelected = chosen
        binding.tvTabTitle.isSelected = chosen
        binding.ivCenterIcon.isSelected = chosen

    }

}
