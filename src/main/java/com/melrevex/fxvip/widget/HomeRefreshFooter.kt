package com.melrevex.fxvip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.melrevex.fxvip.R
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

@SuppressLint("RestrictedApi")
class HomeRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ClassicsFooter(context, attrs) {

    override fun setNoMoreData(isNoMoreData: Boolean): Boolean {
        // Only a change of mNoMoreData touches the label and arrow, and the method always reports true.
        if (mNoMoreData != isNoMoreData) {
            mNoMoreData = isNoMoreData
            val arrowView: View = mArrowView
            if (isNoMoreData) {
                // With no more data, a fixed line replaces the label and the arrow is hidden.
                // Otherwise mTextPulling is restored and the arrow shown.
                mTitleText.text = "人生成功路，志愿第一步"
                arrowView.visibility = GONE
            } else {
                mTitleText.text = mTextPulling
                arrowView.visibility = VISIBLE
            }
        }
        return true
    }

    init {
        setDrawableSize(20f)
        setAccentColor(ColorUtils.getColor(R.color.color_hint))
        setTextSizeTitle(13f)
    }
}
