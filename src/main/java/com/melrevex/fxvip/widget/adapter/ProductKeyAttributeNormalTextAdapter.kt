/*
 * Renders product attribute rows built through the companion factories, each with a title, colored
 * content and an arrow. convert picks the title, text color, content prefix and arrow visibility
 * from the entity's type alone. A tap on a row passes that type to the onClick callback, debounced
 * against repeated taps. The showPartialShareNote flag is read only while binding, and only
 * Protection rows use it.
 */
package com.melrevex.fxvip.widget.adapter

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemProductKeyAttributeNormalTextBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getString

/**
 * Description: 商品属性-右侧按钮箭头操作文字
 *
 */
class ProductKeyAttributeNormalTextAdapter(
    text: MutableList<ProductKeyAttributeNormalTextAdapter.KeyAttributeTextEntity>,
    private val onClick: (ProductKeyAttributeNormalTextAdapter.KeyAttributeTextType) -> Unit,
) : BaseQuickAdapter<ProductKeyAttributeNormalTextAdapter.KeyAttributeTextEntity, BaseViewHolder>(
    R.layout.item_product_key_attribute_normal_text,
    text
) {
    /** 是否在保障文案前加上部分商品的提示语 */
    var showPartialShareNote = false

    /**
     * Each factory pairs a type with its content; callers pass no title or color, since convert
     * derives both from the type.
     */
    companion object {
        fun createProtection(content: String) =
            KeyAttributeTextEntity(KeyAttributeTextType.Protection, content)

        fun createDistribution(content: String) =
            KeyAttributeTextEntity(KeyAttributeTextType.Distribution, content)

        fun createOther(content: String) =
            KeyAttributeTextEntity(KeyAttributeTextType.Other, content)

        fun createRefund(content: String) =
            KeyAttributeTextEntity(KeyAttributeTextType.Refund, content)
    }

    override fun convert(helper: BaseViewHolder, item: KeyAttributeTextEntity) {
        helper.convertWithBinding(ItemProductKeyAttributeNormalTextBinding::bind) {
            // The listener is attached again on each bind and captures this bind's item, so a
            // recycled view reports the type of the row it now shows.
            ClickUtils.applySingleDebouncing(root) {
                onClick(item.type)
            }
            when (item.type) {
                KeyAttributeTextType.Protection -> {
                    titleText.text = "保障"
                    contentText.setTextColor(getColor(R.color.tip_brown))
                    // Because the flag is read only here, toggling it takes effect only after rows
                    // rebind. With it on, content "X" shows as "部分商品享受 X".
                    contentText.text = (if (showPartialShareNote) "部分商品享受 " else "") + item.content
                    arrowImage.visibility = View.VISIBLE
                }
                KeyAttributeTextType.Distribution -> {
                    titleText.text = getString(R.string.distribution)
                    contentText.setTextColor(getColor(R.color.order_quick_open_green))
                    contentText.text = item.content
                    arrowImage.visibility = View.VISIBLE
                }
                KeyAttributeTextType.Other -> {
                    titleText.text = "其他"
                    contentText.setTextColor(getColor(R.color.color_subtitle))
                    contentText.text = item.content
                    arrowImage.visibility = View.VISIBLE
                }
                KeyAttributeTextType.Refund -> {
                    titleText.text = "退货"
                    contentText.setTextColor(getColor(R.color.color_subtitle))
                    contentText.text = item.content
                    // Refund rows hide the arrow, but INVISIBLE keeps its space, so the content
                    // lines up with the other rows.
                    arrowImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * code is returned as the multi-item type by getItemType, so each value should stay distinct.
     */
    enum class KeyAttributeTextType(val code: Int) {
        /**保障*/
        Protection(10001),

        /**分销*/
        Distribution(10002),

        /**其他*/
        Other(10003),

        /**退换货*/
        Refund(10004)
    }

    class KeyAttributeTextEntity(
        var type: KeyAttributeTextType,
        var content: String
    ) : MultiItemEntity {
        /**
         * The type is read at each call, so reassigning the mutable type field changes the
         * reported item type.
         */
        override fun getItemType(): Int = type.code
    }
}
