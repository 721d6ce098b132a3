/*
 * Binds each ProCourseBean row of a home-page course list. convert loads the cover image through
 * OSSImageScaleUtils.resizeLfit with "h_328", fills the title and subtitle, and hands price
 * display to setPrice, which shows either a plain price or a price next to a struck-through
 * original. Taps on the cl_content child are registered in convert and routed through the listener
 * set in init to openCourseDetail, which drops rapid repeat taps and passes the tapped bean to the
 * caller's callback.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.setPadding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.ProCourseBean
import com.melrevex.fxvip.databinding.ItemHomeProCourseGroupBinding
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.ICallBack2
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.OSSImageScaleUtils
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.isNonNegativeInteger
import com.melrevex.fxvip.utils.extensions.setProCoursePrice
import com.melrevex.fxvip.utils.extensions.withAbsoluteSize

/**
 * 课程列表适配器
 */
class HomeProCourseAdapter(
    actionCallback: ICallBack2<String, ProCourseBean>,
    data: List<ProCourseBean>
) : BaseQuickAdapter<ProCourseBean, BaseViewHolder>(
    R.layout.item_home_pro_course_group, data
) {

    /**
     * Screen width minus dp_200, computed once on first use because it needs mContext; e.g. a
     * 1080px screen with dp_200 at 600px caps the price text at 480px.
     */
    private val maxPriceWidth by lazy {
        DisplayUtil.getScreenWidth(mContext) - getDimenPx(R.dimen.dp_200)
    }

    init {
        setOnItemChildClickListener { adapter, view, position ->
            openCourseDetail(actionCallback, adapter, view, position)
        }
    }

    private fun setPrice(itemBinding: ItemHomeProCourseGroupBinding, item: ProCourseBean) {
        val maxWidth = maxPriceWidth
        itemBinding.tvPrice.maxWidth = maxWidth
        // The reservation button is hidden for every branch below.
        itemBinding.btReservation.visibility = View.GONE
        // Hides the strikethrough view so a recycled row that showed one earlier does not keep it.
        val normalPrice = {
            itemBinding.tvStrikethroughPrice.visibility = View.GONE
            itemBinding.tvPrice.apply {
                visibility = View.VISIBLE
                setProCoursePrice(item)
            }
        }
        val notVendible = item.isVendible == false
        // Order decides the display: an upgrade price or coupon price wins over the strikethrough
        // check, so such courses never show the original price even when it is higher.
        when {
            item.afterUpgradation.isNonNegativeInteger() -> {
                normalPrice()
            }

            item.couponDiscountPrice != null -> {
                normalPrice()
            }

            // 有划线价时同时显示划线价
            CoursePriceHelper.isStrikethroughHigher(
                item.strikethroughPrice,
                item.price?.toString()
            ) -> {
                itemBinding.btReservation.visibility = View.GONE
                itemBinding.tvPrice.visibility = View.VISIBLE
                itemBinding.tvPrice.setProCoursePrice(item)
                itemBinding.tvStrikethroughPrice.visibility = View.VISIBLE
                //添加删除线
                itemBinding.tvStrikethroughPrice.apply {
                    mStrikeThru = true
                    // The currency sign is drawn at an absolute dp_10 size, followed by the
                    // formatted strikethrough value.
                    text = buildSpannedString {
                        withAbsoluteSize(
                            DisplayUtil.getDimensionPixelSize(R.dimen.dp_10)
                        ) {
                            append("¥")
                        }
                        append(MyUtils.formatFenAsYuan(item.strikethroughPrice))
                    }
                }
            }

            else -> {
                normalPrice()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun convert(helper: BaseViewHolder, bean: ProCourseBean) {
        val itemHomeProCourseGroupBinding = helper.bindingOf(ItemHomeProCourseGroupBinding::bind)
        //设置padding
        itemHomeProCourseGroupBinding.root.setPadding(getDimenPx(R.dimen.dp_12))

        itemHomeProCourseGroupBinding.ivAvatar.loadWithDefaults(
            OSSImageScaleUtils.resizeLfit(
                bean.image.orEmpty(), "h_328"
            ), R.mipmap.icon_course_item_default
        )
        //设置价格
        setPrice(itemHomeProCourseGroupBinding, bean)

        itemHomeProCourseGroupBinding.tvTitle.text = bean.name
        itemHomeProCourseGroupBinding.tvSecondTitle.text = bean.sub_title
        // Without this registration the item-child listener set in init never fires for the row.
        helper.addOnClickListener(R.id.cl_content)
    }

    private companion object {
        private fun openCourseDetail(
            callback: ICallBack2<String, ProCourseBean>,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            p: Int
        ) {
            // Repeat taps inside ValidateUtil's double-click window are ignored so the detail page
            // is not requested twice.
            if (ValidateUtil.isDoubleClick()) {
                return
            }
            // The cast relies on this adapter holding only ProCourseBean items; p is the clicked
            // row's index in adapter data.
            val item = adapter.data[p] as ProCourseBean
            // The string is the action key the callback receives alongside the bean.
            callback.onResult("前往课程详情", item)
        }
    }
}
