/*
 * Binds each coupon row of an order-confirmation list: the amount or discount rate, the condition,
 * name and expiry, and then either a checkbox with a collapsible description or an unusable
 * reason. Selection is single-choice and is tracked by selectedIndex. Checking a row clears the
 * previously selected bean, refreshes that row, records the new index, and reports the change to
 * the listener. A debounced tap on the row flips the checkbox, so taps and direct checks share one
 * path.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.view.View
import android.widget.TextView
import androidx.core.text.buildSpannedString
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.ItemConfirmOrderCouponBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor as colorOf
import com.melrevex.fxvip.utils.extensions.setDiscountExpiry
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp
import com.melrevex.fxvip.utils.MyUtils

/**
 * The unusable flag covers every item in this adapter, not single beans.
 */
class ConfirmOrderCouponListAdapter(
    data: MutableList<DiscountBean>,
    private val unusable: Boolean = false,
    private val listener: OnCouponSelectListener? = null
) : BaseQuickAdapter<DiscountBean, BaseViewHolder>(R.layout.item_confirm_order_coupon, data) {

    private val priceColor by lazy { colorOf(R.color.color_price_red) }
    private val textColor by lazy { colorOf(R.color.color_text) }
    private val cornerRadius by lazy {
        DisplayUtil.getDimenPx(R.dimen.dp_6)
    }
    /**
     * Width available to the description: screen width minus dp_91. Text narrower than this is
     * shown without an expand arrow.
     */
    private val maxDescWidth by lazy {
        DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDimenPx(R.dimen.dp_91)
    }

    /**
     * Holds -1 when nothing is selected. The init block sets it to the first bean whose isSelected
     * is true, and it stays -1 if there is none.
     */
    private var selectedIndex = -1

    init {
        selectedIndex = data.indexOfFirst { it.isSelected }
    }

    override fun convert(holder: BaseViewHolder, bean: DiscountBean) {
        val binding = holder.bindingOf(ItemConfirmOrderCouponBinding::bind)

        // 标题样式
        with(binding) {
            tvCouponDiscount.setTextColor(priceColor)
            tvSign.setTextColor(priceColor)
            bindDiscount(bean, tvCouponDiscount, tvSign)
            tvCouponCondition.text = bean.mini_amount_display

            tvCouponName.text = bean.name
            tvCouponValidTime.setDiscountExpiry(bean)
        }

        if (unusable) {
            with(binding) {
                layoutIntroduction.visibility = View.GONE
                cbCoupon.isEnabled = false
                layoutUnusable.visibility = View.VISIBLE
                tvUnusableReason.text = bean.not_usable_reason
                root.setOnClickListener(null)
            }
        } else {
            with(binding) {
                layoutIntroduction.visibility = View.VISIBLE
                setIntroduction(this, bean)
                layoutUnusable.visibility = View.GONE
                cbCoupon.isEnabled = true
                // The old listener is removed before isChecked is restored, so a recycled holder
                // does not fire a callback for the bean it showed before.
                cbCoupon.setOnCheckedChangeListener(null)
                cbCoupon.isChecked = bean.isSelected
                cbCoupon.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // The bounds check guards against data having shrunk since the index was
                        // stored.
                        if (selectedIndex != -1 && selectedIndex < data.size) {
                            data[selectedIndex].isSelected = false
                            // Rebinding the old row makes its checkbox show unchecked. Because
                            // listeners are cleared before isChecked is set, that rebind does not
                            // re-enter this callback.
                            notifyItemChanged(selectedIndex)
                        }
                        // indexOf matches by equals and gives -1 if the bean is no longer in data.
                        selectedIndex = data.indexOf(bean)
                    }
                    // Unchecking does not reset selectedIndex, so the unchecked bean is cleared
                    // again, harmlessly, on the next check.
                    bean.isSelected = isChecked
                    listener?.onSelected(bean, isChecked)
                }

                ClickUtils.applySingleDebouncing(root) {
                    cbCoupon.isChecked = !cbCoupon.isChecked
                }
            }
        }

    }

    private fun bindDiscount(
        bean: DiscountBean,
        discountView: TextView,
        signView: TextView
    ) {
        // For mold 1, the amount is treated as fen and formatted as yuan, with the sign shown. For
        // mold 2, the rate is shown without the sign.
        when (bean.mold) {
            1 -> {
                signView.visibility = View.VISIBLE
                discountView.text = MyUtils.formatFenAsYuan(bean.amount.toString())
            }

            2 -> {
                signView.visibility = View.GONE
                discountView.text = buildSpannedString {
                    // Example: a discount of 85 gives "8.5" and 80 gives "8.0", followed by a
                    // smaller 折.
                    append((bean.discount / 10.0).toString())
                    withAbsoluteSizeDp(15f) {
                        append("折")
                    }
                }
            }
        }
    }

    private fun setIntroduction(binding: ItemConfirmOrderCouponBinding, bean: DiscountBean) {
        // Uses the plain description unless a reason exists, in which case it shows the localized
        // prefix followed by that reason.
        val text = if (bean.not_usable_reason.isNullOrEmpty()) {
            bean.description
        } else {
            "${mContext.getString(R.string.unusable_reason)}${bean.not_usable_reason}"
        }
        // Measures the text as one unwrapped line and compares it against maxDescWidth.
        if (maxDescWidth > binding.tvIntroduction.paint.measureText(text)) {
            binding.ivIntroductionArrow.visibility = View.GONE
            binding.tvIntroduction.text = text
            binding.layoutIntroduction.setOnClickListener(null)
        } else {
            binding.ivIntroductionArrow.visibility = View.VISIBLE
            binding.tvIntroduction.text = text
            binding.tvIntroduction.maxLines = 1
            binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_arrow_down)
            // Each tap toggles between one line with the down arrow and unlimited lines with the
            // up arrow.
            ClickUtils.applySingleDebouncing(binding.layoutIntroduction) {
                if (binding.tvIntroduction.maxLines == 1) {
                    binding.tvIntroduction.maxLines = Integer.MAX_VALUE
                    binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_discount_arrow_up)
                } else {
                    binding.tvIntroduction.maxLines = 1
                    binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_arrow_down)
                }
            }
        }
    }

    fun interface OnCouponSelectListener {
        fun onSelected(discount: DiscountBean, selected: Boolean)
    }
}
