package com.melrevex.fxvip.ui.service.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.ItemClickToOpenImageDetailBinding

/**
 * 点击打开详情的图片
 */
class ClickToOpenDetailImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by ViewBindingDelegate(ItemClickToOpenImageDetailBinding::class.java)

    init {
        // The binding inflates the layout once, with attachToRoot true, directly inside this
        // FrameLayout (inflating it here as well stacked a second, empty copy under the picture).
        binding
    }

    fun setImageResource(@DrawableRes imageResId: Int) {
        binding.introImage.setImageResource(imageResId)
    }
}
