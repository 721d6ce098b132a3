/*
 * Binds each tour service upgrade row in a list, showing whether the item is already upgraded and,
 * if not, letting a tap open the course detail screen with an upgrade body. The serviceId passed
 * at construction is shared by every row and sent as that body's uuid. The item itself supplies
 * the product uuid, the type and the tag.
 */
package com.melrevex.fxvip.ui.service.adapter

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.app.DetailType
import com.melrevex.fxvip.app.OrderProductType
import com.melrevex.fxvip.bean.tour.ServiceUpgradeBody
import com.melrevex.fxvip.bean.tour.TourServiceUpgradeBean
import com.melrevex.fxvip.databinding.ItemTourServiceUpgradeBinding
import com.melrevex.fxvip.ui.course.activity.CourseDetailActivityNew
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class TourServiceUpgradeAdapter(

    private val serviceId: String

) : BaseQuickAdapter<TourServiceUpgradeBean, BaseViewHolder>(R.layout.item_tour_service_upgrade) {

    override fun convert(helper: BaseViewHolder, item: TourServiceUpgradeBean) {
        helper.convertWithBinding(ItemTourServiceUpgradeBinding::bind) {
            // A non-empty orderNumber marks the item as upgraded, while a null or empty one falls
            // to the upgrade branch.
            if (item.orderNumber?.isNotEmpty() == true) {
                actionText.text = "已升级"
                actionText.setBackgroundSolidColor(getColor(R.color.alpha_50_tour_service_upgrade_button_orange))

                // Row views are recycled, so a listener left from a not-yet-upgraded row is
                // cleared here; otherwise tapping an upgraded row would still open the detail
                // screen.
                root.setOnClickListener(null)
            } else {
                actionText.text = "去升级"
                actionText.setBackgroundSolidColor(getColor(R.color.tour_service_upgrade_button_orange))

                // Debouncing keeps repeated quick taps from opening the detail screen more than
                // once.
                ClickUtils.applyGlobalDebouncing(root) {
                    CourseDetailActivityNew.start(
                        context = mContext!!,
                        courseUUID = item.productUuid.orEmpty(),
                        type = when (item.ptype) {
                            // The product type code picks the detail type, and any ptype matching
                            // none of these three codes opens as PRODUCT.
                            OrderProductType.DEFAULT.code -> DetailType.COURSE
                            OrderProductType.PRODUCT_GOODS.code -> DetailType.GOODS
                            OrderProductType.PRODUCT_COMBINATION.code -> DetailType.BUNDLE
                            else -> DetailType.PRODUCT
                        },
                        serviceUpgradeBean = ServiceUpgradeBody(
                            tag = item.tag,
                            uuid = serviceId
                        )
                    )
                }
            }
        }
    }
}
