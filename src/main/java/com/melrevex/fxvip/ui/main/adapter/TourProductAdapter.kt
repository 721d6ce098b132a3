/*
 * Binds one tour product into a card. It loads the background image, title and subtitle, then gets
 * the price state from CoursePriceHelper.tourDisplay and passes it to priceView with fixed sizes
 * and colors. A coupon state changes both the label color and the leading label text. The
 * product's status tag picks the button's dimmed or active style.
 */
package com.melrevex.fxvip.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.dimen
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.bean.tour.TourProductBean
import com.melrevex.fxvip.databinding.ItemTourProductBinding
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.PriceState
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.CouponPriceLayoutPolicy

class TourProductAdapter(data: List<TourProductBean>) :
    BaseQuickAdapter<TourProductBean, BaseViewHolder>(R.layout.item_tour_product, data) {

    override fun convert(viewHolder: BaseViewHolder, item: TourProductBean) {
        viewHolder.convertWithBinding(ItemTourProductBinding::bind) {
            ivBg.loadWithDefaults(item.appImgURL, R.drawable.tour_alpha_white_placeholder)
            tvTitle.text = item.name
            tvSubTitle.text = item.subTitle

            // The display state is computed once per bind and reused, so the price bean, the label
            // color and the leading label suffix all come from the same state.
            val display = CoursePriceHelper.tourDisplay(item)
            val isCoupon = display is PriceState.Display.Coupon
            priceView.bindPriceWithConfig(
                price = display.bean,
                priceConfig = PriceViewConfig(
                    priceTextSize = R.dimen.dp_18.dimen,
                    priceMinHeight = R.dimen.dp_25.dimen,
                    signTextSize = R.dimen.dp_12.dimen,
                    priceLabelTextSize = R.dimen.dp_12.dimen,
                    priceTextColor = getColor(R.color.white),
                    priceLabelTextColor = if (isCoupon) {
                        // Only a Coupon display gets the yellow label; every other display state
                        // uses the 60% white that the strikethrough price also uses.
                        getColor(R.color.tour_product_coupon_yellow)
                    } else {
                        getColor(R.color.alpha_60_white)
                    },
                    strikethroughPriceTextColor = getColor(R.color.alpha_60_white),
                    childSpacing = R.dimen.dp_6.dimen,
                    leadingLabelPriceSpacing = R.dimen.dp_2.dimen,
                    alignCouponBadgeToLeadingLabelCenter = true
                ),
                showBadge = item.hasReceivableCoupon == true,
                leadingLabelText = CouponPriceLayoutPolicy.INSTANCE.getSuffix(isCoupon)
            )

            // A missing status shows no button text, and a missing status or tag falls back to 0
            // for styling.
            tvButton.text = item.status?.text
            val statusTag = item.status?.tag ?: 0
            // Tag 0 gives the dimmed 40% text on 40% white; any other tag gives full title color
            // on 80% white. This matches TourProductListAdapter, which opens the detail page only
            // for a nonzero tag.
            if (statusTag == 0) {
                tvButton.setTextColor(getColor(R.color.alpha_40_color_title))
                tvButton.setBackgroundSolidColor(getColor(R.color.alpha_40_white))
            } else {
                tvButton.setTextColor(getColor(R.color.color_title))
                tvButton.setBackgroundSolidColor(getColor(R.color.alpha_80_white))
            }
        }
    }
}
