/*
 * A LinearLayout whose content comes from LayoutKnowledgeStarViewBinding; it shows a bold
 * knowledge point name in tvTip and a descriptive text in tvTxt.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.LayoutKnowledgeStarViewBinding

/**
 * Description: 星级评分+知识点样式view
 */
open class KnowledgePointStarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {
    private val bindingViewDelegate =
        ViewBindingDelegate(LayoutKnowledgeStarViewBinding::class.java)
    private val binding by bindingViewDelegate
    // Declared for KnowledgePointStarView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTvName: TextView? = null
    @JvmField var tvNum: TextView? = null

    init {
        // Fake bold is set here and again in setName, so the name draws bold whether or not
        // setName is ever called.
        binding.tvTip.paint.isFakeBoldText = true
    }

    /**
     * 设置 知识点名称
     */
    open fun setName(name: String?) {
        // A null or empty name is ignored, and the earlier text stays in place.
        if (!name.isNullOrEmpty()) {
            binding.tvTip.text = name
            binding.tvTip.paint.isFakeBoldText = true
        }

    }

    /**
     * 设置 占比（文案）
     */
    open fun setNum(desc: String?) {
        // As with setName, a null or empty description keeps the current text.
        if (!desc.isNullOrEmpty()) {
            binding.tvTxt.text = desc
        }

    }
}
