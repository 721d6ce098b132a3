/*
 * Bottom card that shows a course step's date and section name, with a close button and go-study
 * actions. At construction it swaps the card's own elevation for a rounded background drawable
 * that draws its own shadow. Clicks do nothing until the caller wires them: setOnCloseListener
 * adds a debounced close that runs the caller's callback and then clears both audio cache entries.
 * goStudy sends the study button and the title row to one listener. setData fills in the date and
 * name.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.SPUtils
import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.buildAudioCacheKey
import com.melrevex.fxvip.bean.LocalCourseStepBean
import com.melrevex.fxvip.databinding.ViewCourseBottomBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class CourseBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    private val binding by ViewBindingDelegate(ViewCourseBottomBinding::class.java)
    // Declared for CourseBottomView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvName: TextView? = null
    @JvmField var mTvTime: TextView? = null
    @JvmField var tvGoStudy: TextView? = null
    @JvmField var ll_title: LinearLayout? = null

    init {
        setupBackground()
    }

    private fun setupBackground() {
        // radius is read during init, so it is the corner radius the card already had from its
        // attributes when the constructor ran; the background copies it onto all four corners.
        val position = radius
        val shadowElevation = DisplayUtil.getDimensionPixelSize(R.dimen.dp_14)
        val strokeColor = ContextCompat.getColor(context, R.color.very_light_gray)
        val backgroundColor = ContextCompat.getColor(context, R.color.white)

        val shapeAppearance = ShapeAppearanceModel.builder()
            .setAllCornerSizes(position)
            .build()
        // 用带阴影的 MaterialShapeDrawable 代替卡片自身的 elevation
        val background = MaterialShapeDrawable(shapeAppearance).apply {
            fillColor = ColorStateList.valueOf(backgroundColor)
            // In this compatibility mode the drawable paints its own shadow, which here replaces
            // the card's elevation.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            elevation = shadowElevation.toFloat()
            shadowVerticalOffset = 0
            // The shadow takes the light-gray colour and sits with no vertical offset, so it shows
            // evenly around the card.
            setShadowColor(strokeColor)
        }

        // Card elevation is set to zero so that only the drawable's shadow is visible and the two
        // shadows do not stack. Compat padding and corner-overlap insets are turned off and
        // clipping to the outline is disabled, so the shadow is not cut off at the rounded shape.
        cardElevation = 0f
        useCompatPadding = false
        preventCornerOverlap = false
        clipToOutline = false
        this.background = background
    }

    private fun onCloseClicked(handleClose:()->Unit) {
        handleClose()
        //关闭时清除缓存
        SPUtils.getInstance().putObject(context, buildAudioCacheKey(false), null)
        SPUtils.getInstance().putObject(context, buildAudioCacheKey(true), null)
    }

    fun setOnCloseListener(handleClose:()->Unit){
        // ClickUtils global debouncing ignores a click that comes too soon after an earlier one,
        // so a fast double tap runs the close and cache clearing only once.
        ClickUtils.applyGlobalDebouncing(binding.ivBottomClose) { _ ->
            onCloseClicked(handleClose)
        }
    }

    fun goStudy(onClickListener: OnClickListener?) {
        // A null listener changes nothing, so any listeners set earlier stay in place.
        if (onClickListener != null) {
            binding.tvGoStudy.setOnClickListener(onClickListener)
            binding.llTitle.setOnClickListener(onClickListener)
        }
    }

    fun setData(bean: LocalCourseStepBean?) {
        bean?.let {
            // Today's date, formatted as yyyy-MM-dd, is compared as a string with the step's time;
            // only an exact match shows "今天", and any other value is shown as it is. A null bean
            // leaves both fields unchanged.
            if (TimeUtil.getCurrentTime("yyyy-MM-dd") == it.time) {
                binding.tvBottomCourseTime.text = "今天"
            } else {
                binding.tvBottomCourseTime.text = it.time
            }
            binding.tvBottomName.text = it.courseSectionName
        }
    }

}
