/*
 * Shows two lines of text from an inflated binding. setTopTxt and setBottomTxt write straight into
 * topText and bottomText, and passing null clears that line.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.ViewTestTxtLayoutBinding

open class TestTxtView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(mContext, attrs, defStyle) {
    private val binding by ViewBindingDelegate(ViewTestTxtLayoutBinding::class.java)
    // Declared for TestTxtView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTvTop: TextView? = null
    @JvmField var mTvBottom: TextView? = null

    open fun setBottomTxt(txt: String?) {
        binding.bottomText.text = txt
    }

    open fun setTopTxt(txt: String?) {
        binding.topText.text = txt
    }

    init {
        // Reads the binding property during construction, before any setter can run.
        binding
    }
}
