/*
 * Shows the course and money rows of a refund confirmation: the constructor bolds the product name
 * and refund label, and bindDetail copies a RefundDetailBean's name and three amounts into the
 * bound text views.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.fxvip.bean.RefundDetailBean
import com.melrevex.fxvip.databinding.ViewRefundConfirmCourseViewBinding
import com.melrevex.fxvip.utils.MyUtils

class RefundConfirmCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(ViewRefundConfirmCourseViewBinding::class.java)
    // Declared for RefundConfirmCourseView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvCourseTitle: TextView? = null
    @JvmField var mTvRefundPrice: TextView? = null
    @JvmField var mTvPayPrice: TextView? = null
    @JvmField var mTvDiscountPrice: TextView? = null
    @JvmField var mTvPriceTip: TextView? = null

    init {
        binding.tvProductName.paint.isFakeBoldText=true
        binding.tvRefundLabel.paint.isFakeBoldText=true
    }

    /**
     * A null bean leaves every row as it was. Each amount is turned into a string and passed
     * through MyUtils before the currency sign and label are put in front. The refund amount goes
     * through formatFenAsYuanFloat, while the paid and discounted amounts go through
     * formatFenAsYuan.
     */
    fun bindDetail(bean: RefundDetailBean?) {
        bean?.let {
            binding.tvProductName.text=it.product_name
            binding.tvRefundPrice.text="¥"+MyUtils.formatFenAsYuanFloat(it.refund_price.toString())
            binding.tvActuallyPaid.text="实付金额：  ¥ "+MyUtils.formatFenAsYuan(it.actuallyPaid.toString())
            binding.tvDiscountedPrice.text="优惠金额：  ¥ "+MyUtils.formatFenAsYuan(it.discounted_price.toString())
        }
    }
}
