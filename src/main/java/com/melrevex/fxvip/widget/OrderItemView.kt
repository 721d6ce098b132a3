/*
 * Shows one order product in a ConstraintLayout: title, quantity, subtitle, extra info, protection
 * text, image and an optional checkout price. bindProductInfo fills these fields and sets their
 * visibility, hiding the price view. bindProductInfoWithPrice calls it first, then hides the
 * protection text and shows the price. Both methods call updateTitleVerticalPosition as their last
 * step, because it reads the current visibility of the other rows to decide how the title is
 * anchored.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.imageview.ShapeableImageView
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.getDimenPixelSize
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.bean.local.order.OrderProductInfoUIBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.databinding.ViewOrderItemLayoutBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.updateConstraints

/**
 * 订单商品信息
 */
class OrderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewOrderItemLayoutBinding by ViewBindingDelegate(ViewOrderItemLayoutBinding::class.java)
    // Declared for OrderItemView_ViewBinding; nothing runs that binder, so they stay null.
    @JvmField var mTvTitle: TextView? = null
    @JvmField var mTvPrice: TextView? = null
    @JvmField var mTvCourseTime: TextView? = null
    @JvmField var mIvAvatar: ShapeableImageView? = null
    @JvmField var mTvSkuInfo: TextView? = null

    private val normalImageHeight by lazy {
        getDimenPixelSize(R.dimen.dp_90)
    }
    /**
     * Resolved on first use only; bindProductInfo applies this height to the avatar on every call.
     */
    private val goodsImageHeight by lazy {
        getDimenPixelSize(R.dimen.dp_90)
    }

    init {
        // Reading the delegated property here makes the delegate's getter run during construction
        // instead of inside the first bind call.
        binding
    }

    /**
     * 调整标题位置
     */
    private fun updateTitleVerticalPosition() {
        // The title is centred on the avatar only when it is the sole visible text row. Example:
        // title set, with no subtitle, no protection and no price, centres it with bias 0.5 and
        // zero margins. If any other row shows, the title stays top-aligned.
        if (binding.titleText.isVisible && !binding.subTitleText.isVisible && !binding.protectionText.isVisible && !binding.checkoutPriceView.isVisible) {
            binding.titleText.run {
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                    bottomMargin = 0
                }
            }
            binding.root.updateConstraints { // 重置约束关系
                connect(R.id.tv_title, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP)
                connect(R.id.tv_title, ConstraintSet.BOTTOM, R.id.iv_avatar, ConstraintSet.BOTTOM)
                setVerticalBias(R.id.tv_title, 0.5f)
            }
        } else {
            binding.root.updateConstraints { // 重置约束关系
                connect(R.id.tv_title, ConstraintSet.TOP, R.id.iv_avatar, ConstraintSet.TOP)
                // Clearing the bottom lets the title grow downward from the avatar's top. This
                // branch does not restore margins; bindProductInfo sets topMargin again before
                // each call.
                clear(R.id.tv_title, ConstraintSet.BOTTOM)
            }
        }
    }

    /**
     * Every field is rewritten on each call, so a recycled view keeps no values from its previous
     * product.
     */
    fun bindProductInfo(productInfo: OrderProductInfoUIBean, isAggregationPay: Boolean) {
        binding.checkoutPriceView.isVisible = false
        binding.quantityText.run {
            // A null quantity shows as "x1".
            text = "x${productInfo.quantity ?: 1}"
            isVisible = productInfo.showLikeGoods
        }
        binding.titleText.run {
            text = productInfo.title
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Items inside an order get a 2dp top gap; others get 7.5dp.
                topMargin = if (productInfo.inOrder) {
                    getDimenPixelSize(R.dimen.dp_2)
                } else {
                    getDimenPixelSize(R.dimen.dp_7_5)
                }
            }
        }
        binding.avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.subTitleText.text = productInfo.subTitle
        val extra = productInfo.extraInfo
        binding.extraInfoText.text = extra
        binding.subTitleText.isVisible = !productInfo.subTitle.isNullOrEmpty()
        // A null or empty extra info hides both the text and its divider.
        if (extra.isNullOrEmpty()) {
            binding.extraInfoText.isVisible = false
            binding.dividerLine.isVisible = false
        } else {
            binding.extraInfoText.isVisible = true
            binding.extraInfoText.setTextColor(getColor(R.color.color_text))
            binding.dividerLine.isVisible = true
        }
        binding.avatarImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Resets the avatar height on every bind, so a height changed elsewhere does not
            // persist.
            height = goodsImageHeight
        }

        // isSet records whether a non-blank protection was written; null or blank input clears the
        // text instead. Example: protection "7天无理由" with isAggregationPay true gives "部分商品享受
        // 7天无理由".
        var isSet = false
        productInfo.protection
            ?.takeIf { it.isNotBlank() }
            ?.let { protection ->
                binding.protectionText.text = "${
                    (if (isAggregationPay) "部分商品享受 " else "")}${protection}"
                isSet = true
            }
        if (!isSet) {
            binding.protectionText.text = null
        }
        // Visibility follows the text, so the protection row shows only when protection was set
        // above.
        binding.protectionText.isVisible = !binding.protectionText.text.isNullOrEmpty()
        binding.avatarImage.loadWithDefaults(productInfo.image)
        // Must come after every visibility change above, since the title anchoring depends on
        // them.
        updateTitleVerticalPosition()
    }

    //绑定产品信息以及价格
    fun bindProductInfoWithPrice(
        productInfo: OrderProductInfoUIBean, isAggregationPay: Boolean,
        price: ProductPriceUIBean
    ) {
        // Runs the full product bind first; the lines below then override the protection row and
        // the price view it set.
        bindProductInfo(productInfo, isAggregationPay)
        binding.protectionText.isVisible = false
        // Clears the text too, so a later check of the text sees no protection.
        binding.protectionText.text = null
        binding.checkoutPriceView.run {
            isVisible = true
            // The 22.5dp is the price row's minimum height; the strikethrough price keeps the
            // config's default colour.
            bindPriceWithConfig(
                price = price, priceConfig = PriceViewConfig(
                    priceTextSize = getDimenPixelSize(R.dimen.dp_18),
                    priceMinHeight = getDimenPixelSize(R.dimen.dp_22_5),
                    leadingLabelPriceSpacing = getDimenPixelSize(R.dimen.dp_12),
                    strikeThroughTextSize = getDimenPixelSize(R.dimen.dp_12),
                    childSpacing = getDimenPixelSize(R.dimen.dp_4)
                )
            )
        }
        // Called again because the price view is now visible, which always selects the top-aligned
        // branch.
        updateTitleVerticalPosition()
    }
}
