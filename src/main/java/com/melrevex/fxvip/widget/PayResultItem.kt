/*
 * Row view showing a logo, title, subtitle and right-hand text. Each setter writes directly into
 * one view of the bound layout and keeps no state, so setters can be called in any order or
 * repeated, and the last call wins. The class and every setter are open, so subclasses can change
 * how a value is shown.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.ViewCopleteInfoLayoutBinding

open class PayResultItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCopleteInfoLayoutBinding by ViewBindingDelegate(ViewCopleteInfoLayoutBinding::class.java)
    // Declared for PayResultItem_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mIvLogo: ImageView? = null
    @JvmField var mTvTitle: TextView? = null
    @JvmField var mTvTip: TextView? = null
    @JvmField var mTvGoComplete: TextView? = null

    init {
        // Reading binding forces the delegate's getter to run during construction.
        binding
    }

    //设置  icon
    open fun setImageLogo(resource: Int) {
        // resource is a drawable resource ID passed straight to the ImageView.
        binding.ivLogo.setImageResource(resource)
    }

    open fun setTitle(title: String?) {
        // A null title leaves the TextView empty; the same holds for the other String setters.
        binding.tvTitle.text = title
    }

    open fun setSubTitle(content: String?) {
        binding.tvTip.text = content
    }

    open fun setRightTxt(rightText: String?) {
        binding.tvGoComplete.text = rightText
    }
}
