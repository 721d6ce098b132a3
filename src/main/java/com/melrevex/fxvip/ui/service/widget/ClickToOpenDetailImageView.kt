package com.melrevex.fxvip.ui.service.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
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
        // attachToRoot true places the layout's views directly inside this FrameLayout, which is
        // where binding finds introImage.
        LayoutInflater.from(context).inflate(R.layout.item_click_to_open_image_detail, this, true)
    }

    fun setImageResource(@DrawableRes imageResId: Int) {
        binding.introImage.setImageResource(imageResId)
    }
}
