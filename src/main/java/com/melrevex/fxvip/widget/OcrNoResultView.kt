/*
 * Sizes six tip images into two columns that follow the screen width. The constructor's init runs
 * updateItemSizes once, so sizes are fixed when the view is built and do not follow later screen
 * changes. The odd-numbered images share one LayoutParams and the even-numbered images share
 * another that adds a left margin. Every image keeps the same 165:97 width-to-height ratio.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.databinding.IncludeOcrNoResultLayoutBinding
import com.melrevex.fxvip.widget.aliplayer.ScreenUtils

open class OcrNoResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: IncludeOcrNoResultLayoutBinding by ViewBindingDelegate(IncludeOcrNoResultLayoutBinding::class.java)
    // Declared for OcrNoResultView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mIvTip1: ImageView? = null
    @JvmField var mIvTip2: ImageView? = null
    @JvmField var mIvTip3: ImageView? = null
    @JvmField var mIvTip4: ImageView? = null
    @JvmField var mIvTip5: ImageView? = null
    @JvmField var mIvTip6: ImageView? = null

    init {
        // Runs at construction, so the images are sized before the first layout pass.
        updateItemSizes()
    }

    /** 缩放图片宽高 */
    private fun updateItemSizes() {
        val params = LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            // Two equal columns fill the screen width less 45dp; with the right column's 15dp
            // margin, the pair spans the screen less 30dp. Example at density 3 on a 1080px
            // screen: (1080 - 135) / 2 = 472 by integer division.
            width = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(45F)) / 2
            // Integer math keeps the 165:97 ratio; for width 472 this gives 45784 / 165 = 277 px.
            height = width * 97 / 165
        }
        binding.tip1Image.layoutParams = params
        binding.tip3Image.layoutParams = params
        binding.tip5Image.layoutParams = params

        //竖列第二张图片对齐
        val params2 = LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            width = (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(45F)) / 2
            // Uses the left column's width, so both images in a row get the same height.
            height = params.width * 97 / 165
            // This margin is the gap between the two images in each row.
            leftMargin = DisplayUtil.dip2px(15F)
        }
        binding.tip2Image.layoutParams = params2
        binding.tip4Image.layoutParams = params2
        binding.tip6Image.layoutParams = params2
    }
}
