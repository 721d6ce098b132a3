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
        // Only a change of A touches the label and arrow, and the method always reports true.
        if (A != isNoMoreData) {
            A = isNoMoreData
            val arrowView: View = mArrowView
            if (isNoMoreData) {
                // With no more data, a fixed line replaces the label and the arrow is hidden.
                // Otherwise t is restored and the arrow shown.
                d.text = "人生成功路，志愿第一步"
                arrowView.visibility = GONE
            } else {
                d.text = t
                arrowView.visibility = VISIBLE
            }
        }
        return true
    }

    init {
        z(20f)
        j(ColorUtils.getColor(R.color.color_hint))
        G(13f)
    }
}
