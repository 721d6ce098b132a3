/*
 * Lists installment plans, each row showing the per-installment amount times the number of terms,
 * plus either a fee-free label or the per-installment service fee. Selection is read from each
 * bean's selected flag, which recolours the text and sets the row's selected state; the adapter
 * never changes that flag itself.
 */
package com.melrevex.fxvip.ui.order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HbInstPlanBean
import com.melrevex.fxvip.databinding.ItemInstallmentTermsBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor

class InstallmentTermsAdapter(data: MutableList<HbInstPlanBean>) :
    BaseQuickAdapter<HbInstPlanBean, BaseViewHolder>(R.layout.item_installment_terms, data) {

    /**
     * The colours are resolved on first use and then reused for every row.
     */
    private val themeColor by lazy { getColor(R.color.color_theme) }
    private val textColor by lazy { getColor(R.color.color_text) }
    private val titleColor by lazy { getColor(R.color.color_title) }

    override fun convert(helper: BaseViewHolder, item: HbInstPlanBean) {
        helper.convertWithBinding(ItemInstallmentTermsBinding::bind) {

            tvTermInfo.text =
                "¥" + MyUtils.formatFenAsYuan(item.amountPerInst.toString()) + " x ${item.instNum}期"

            // Only a fee of exactly zero shows the fee-free badge and label.
            if (item.txFeePerInst == 0L) {
                tvFreeInterest.visibility = View.VISIBLE
                tvTermFee.text = "免服务费"
            } else {
                tvFreeInterest.visibility = View.GONE
                tvTermFee.text =
                    "含服务费 ¥" + MyUtils.formatFenAsYuan(item.txFeePerInst.toString()) + "/期"
            }

            // Both branches set the text colours, so a recycled row never keeps the previous row's
            // highlight.
            root.isSelected = item.selected
            if (item.selected) {
                tvTermInfo.setTextColor(themeColor)
                tvTermFee.setTextColor(themeColor)
            } else {
                tvTermInfo.setTextColor(titleColor)
                tvTermFee.setTextColor(textColor)
            }
        }
    }
}
