/*
 * An empty-state panel made of an icon, a main message, an optional second line and an optional
 * bottom tip, all from ItemEmptyLayoutBinding. Callers set it up through independent setters.
 * Clicks are attached through ClickUtils single debouncing, and only when a listener is given.
 * resetContentMargins clears the content block's margins and falls back to reflection when its
 * params are not of the layout's margin-bearing LayoutParams type.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemEmptyLayoutBinding
import com.melrevex.fxvip.utils.ViewTouchDelegateUtils

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val bindingDelegate = ViewBindingDelegate(ItemEmptyLayoutBinding::class.java)
    private val binding: ItemEmptyLayoutBinding by bindingDelegate

    /**
     * Any exception, such as a failed reflective construction, is only logged, and the margins are
     * left as they were.
     */
    fun resetContentMargins() {
        val view = binding.llContent

        try {
            // 获取当前布局参数
            val layoutParams: ViewGroup.LayoutParams? = view.layoutParams

            // LayoutParams here is the nested type inherited through ConstraintLayout, which
            // carries margins. Other params are wrapped by its copy constructor so the existing
            // size is kept.
            if (layoutParams is LayoutParams) {
                // 直接修改边距
                layoutParams.setMargins(0, 0, 0, 0)  // 设置所有边距为 0
                view.setLayoutParams(layoutParams)
            } else {
                // 如果不是 LayoutParams 类型，反射调用 LayoutParams 的构造方法
                val constructor =
                    LayoutParams::class.java.getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                constructor.setAccessible(true)
                val newLayoutParams = constructor.newInstance(layoutParams) as LayoutParams
                newLayoutParams.setMargins(0, 0, 0, 0)  // 设置所有边距为 0
                view.setLayoutParams(newLayoutParams)
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
    }

    /**
     * The tip is shown on every call. With a null listener it is only text, with no enlarged touch
     * area and no click handling.
     */
    fun showBottomTip(msg: String, listener: OnClickListener?) {
        binding.tvBottomTip.setVisibility(VISIBLE)
        binding.tvBottomTip.setText(msg)
        listener?.let {
            //拓展按钮的点击范围
            ViewTouchDelegateUtils.setViewDelegate(binding.tvBottomTip)
            ClickUtils.applySingleDebouncing(binding.tvBottomTip, listener)
        }
    }

    fun setEmptyTip(
        content: CharSequence
    ) {
        binding.tvContent.setText(content)
    }

    /**
     * Blank text, meaning empty or whitespace only, hides the second line completely. Any other
     * text shows it.
     */
    fun setNextEmptyTip(
        content: CharSequence
    ) {
        binding.tvContent2.setText(content)
        if (content.isBlank()) {
            binding.tvContent2.setVisibility(View.GONE)
        } else {
            binding.tvContent2.setVisibility(View.VISIBLE)
        }
    }

    /**
     * 添加事件
     *
     * @param listener
     */
    fun setOnClick(listener: OnClickListener?) {
        // The content block and the second line trigger the same listener.
        ClickUtils.applySingleDebouncing(binding.llContent, listener)
        ClickUtils.applySingleDebouncing(binding.tvContent2, listener)
    }

    /**
     * 自定义top icon
     *
     * @param resId
     */
    fun setTopDrawable(
        @DrawableRes resId: Int = 0
    ) {
        // A resId of 0, which is also the default, falls back to the stock empty-list icon.
        var topResId = R.drawable.icon_list_empty_view
        if (resId != 0) {
            topResId = resId
        }
        binding.ivContent.setImageResource(topResId)
    }

    fun setTopDrawalePadding(
        paddingTop: Int
    ) {
        // Pads the message text, not the icon, and sets the other three paddings to 0.
        binding.tvContent.setPadding(0, paddingTop, 0, 0)
    }

    /**
     * 自定义top icon
     *
     * @param drawable
     */
    fun setTopDrawable(drawable: Drawable) {
        // Unlike the resource overload, this has no default fallback.
        binding.ivContent.setImageDrawable(drawable)
    }
}
