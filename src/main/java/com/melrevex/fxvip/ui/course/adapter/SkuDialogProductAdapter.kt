/*
 * Lists products in a SKU dialog, one row per product, each holding a nested flexbox list of
 * option buttons from SkuDialogTypeAdapter. The row title is built from the product name and
 * attribute type names, or reads 默认 for a default-spec product. Tapping an enabled option updates
 * the selection stored in the product bean, reports the new selectedSku to the listener, then
 * rebuilds the nested buttons from the bean's updated buttonState. Selection state lives only in
 * each SkuSingleProductUIBean.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuAttributeMapBean
import com.melrevex.fxvip.bean.local.product.sku.SkuSingleProductUIBean
import com.melrevex.fxvip.databinding.ItemSingleProductSkuBinding
import com.melrevex.fxvip.ui.course.utils.selectSkuOption
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * SKU弹窗多规格-商品类型适配器
 */
class SkuDialogProductAdapter(
    products: MutableList<SkuSingleProductUIBean>,
    private val selectionListener: OnSkuSelectionChangedListener? = null,
) : BaseQuickAdapter<SkuSingleProductUIBean, BaseViewHolder>(
    R.layout.item_single_product_sku,
    products
) {

    override fun convert(helper: BaseViewHolder, item: SkuSingleProductUIBean) {
        helper.convertWithBinding({ ItemSingleProductSkuBinding.bind(it) }) {
            bindSkuContent(this, item)
        }
    }

    /**
     * 绑定 SKU 内容
     */
    private fun bindSkuContent(binding: ItemSingleProductSkuBinding, item: SkuSingleProductUIBean) {
        val skuType = item.attributeTypesForDisplay
        // Type names are joined with 和; for product X with types 颜色 and 尺寸 the title is 选择X的颜色和尺寸,
        // and an empty type list gives 选择X.
        val skuTypeNames = skuType.joinToString(separator = "和", transform = { it.name })
        binding.tvProductName.text = if (isDefault(item)) {
            "默认"
        } else {
            "选择${item.productName}${if (skuTypeNames.isNotEmpty()) "的${skuTypeNames}" else ""}"
        }
        // A fresh layout manager and nested adapter are created on every bind, so the nested
        // buttons depend only on the item's current state.
        val flexLayoutManager = FlexboxLayoutManager(binding.rcvSingleTypeSku.context)
        binding.rcvSingleTypeSku.layoutManager = flexLayoutManager
        val list =
            SkuDialogTypeAdapter.buildItems(item.attributeTypesForDisplay, item.buttonState)
        val rcvSingleTypeSku = SkuDialogTypeAdapter(list)
        rcvSingleTypeSku.setOnItemClickListener { adapter, view, position ->
            onSkuTypeClick(item, adapter, view, position)
        }
        binding.rcvSingleTypeSku.adapter = rcvSingleTypeSku
    }

    /**
     * 处理 SKU 类型点击事件
     */
    private fun onSkuTypeClick(
        item: SkuSingleProductUIBean,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // A position outside the nested data or a non-MultiSkuType entry ends the click silently.
        val multiSkuType =
            adapter.data.getOrNull(position) as? SkuDialogTypeAdapter.MultiSkuType ?: return

        // 不可用时不触发任何交互
        val buttonState = multiSkuType.buttonState
        // A null buttonState is treated as disabled; otherwise the selection is applied before the
        // listener is told and before the buttons are rebuilt, so both see the updated item.
        if (buttonState == null || !buttonState.isEnabled) return

        // 更新已选 SKU 属性
        selectSkuOption(item, multiSkuType)

        // 通知外部监听器
        selectionListener?.onSkuSelectionChanged(item, item.selectedSku)

        // 刷新按钮状态
        (adapter as? SkuDialogTypeAdapter)?.setNewData(
            SkuDialogTypeAdapter.buildItems(item.attributeTypesForDisplay, item.buttonState)
        )
    }

    /**
     * 规格选择监听器
     */
    interface OnSkuSelectionChangedListener {
        /**
         * attributeMap is item.selectedSku read right after selectSkuOption runs, and it may be
         * null.
         */
        fun onSkuSelectionChanged(
            item: SkuSingleProductUIBean,
            attributeMap: ProductSkuAttributeMapBean?,
        )
    }


}

/**
 * Used only by isDefault to recognise the default-spec product.
 */
private const val SPEC_TYPE_NAME = "规格"
private const val DEFAULT_LABEL = "默认"

/** 判断商品是否为默认规格 */
private fun isDefault(item: SkuSingleProductUIBean): Boolean {
    // An empty type list returns false; the check also requires product name 默认, first type named
    // 规格, and first option 默认.
    val selectedSpec = item.attributeTypesForDisplay.firstOrNull() ?: return false
    return item.productName == DEFAULT_LABEL &&
            selectedSpec.name == SPEC_TYPE_NAME &&
            selectedSpec.options.firstOrNull() == DEFAULT_LABEL
}
