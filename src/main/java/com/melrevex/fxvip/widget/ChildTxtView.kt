package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.ViewTxtLayoutBinding

class ChildTxtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(ViewTxtLayoutBinding::class.java)
    // Declared for ChildTxtView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so this stays null.
    @JvmField var mTvTitle: TextView? = null

    init {
        // 构造时加载布局
        binding
    }


    /**
     * Callers get the live TextView, so text set through it and through setTxt overwrite each
     * other.
     */
    fun getTvTitle(): TextView = binding.tvTitle

    fun setTxt(title:String?){
        binding.tvTitle.text = title
    }


}
