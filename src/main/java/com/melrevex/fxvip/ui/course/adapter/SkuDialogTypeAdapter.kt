/*
 * Turns SKU attribute types into a flat dialog list and binds it. Each type yields one header
 * entry followed by one entry per option, and each option carries the button state found under the
 * key (type name, option name). Two view types map to two layouts. When the data holds exactly one
 * header, that header collapses into a blank 6dp spacer; otherwise it shows the type name. Option
 * entries take their label, selection and enabled styling from their state and get wrap-content
 * flexbox params with 12dp right and bottom margins.
 */
package com.melrevex.fxvip.ui.course.adapter

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.sku.ProductSkuTypeBean
import com.melrevex.fxvip.bean.local.product.sku.SkuButtonUIStateBean
import com.melrevex.fxvip.databinding.ItemSelectCourseSpecificationBinding
import com.melrevex.fxvip.databinding.ItemSkuDialogTypeTextViewBinding
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getFont
import com.google.android.flexbox.FlexboxLayoutManager

class SkuDialogTypeAdapter(data: MutableList<MultiSkuType>) :
    BaseMultiItemQuickAdapter<SkuDialogTypeAdapter.MultiSkuType, BaseViewHolder>(data) {

    /**
     * These ints are registered with addItemType and returned by MultiSkuType.getItemType, so the
     * base adapter picks each row's layout from them.
     */
    enum class SkuDialogTypeAdapterViewType(val value: Int) {
        TYPE_NAME(10001),
        TYPE_SKU(10002)
    }

    init {
        addItemType(SkuDialogTypeAdapterViewType.TYPE_NAME.value, R.layout.item_sku_dialog_type_text_view)
        addItemType(SkuDialogTypeAdapterViewType.TYPE_SKU.value, R.layout.item_select_course_specification)
    }

    /**
     * typeName holds the attribute type name for both kinds, and buttonState is null for headers
     * and for options with no entry in the state map.
     */
    class MultiSkuType(val type: SkuDialogTypeAdapterViewType, val typeName: String, val buttonState: SkuButtonUIStateBean? = null) : MultiItemEntity {
        override fun getItemType(): Int = type.value
    }

    companion object {
        /**
         * 构造规格型号列表
         */
        fun buildItems(
            attributeTypesForDisplay: List<ProductSkuTypeBean>,
            buttonState: Map<
                    Pair<String, String?>,
                    SkuButtonUIStateBean
                    >
        ): ArrayList<MultiSkuType> {
            // Example: Color[Red, Blue] and Size[L] give five items: Name(Color), Sku(Color, Red
            // state), Sku(Color, Blue state), Name(Size), Sku(Size, L state). An empty input gives
            // an empty list.
            val items = arrayListOf<MultiSkuType>()

            // Option states are looked up with the key (type name, option name), so a missing key
            // leaves that entry's buttonState null.
            attributeTypesForDisplay.forEachIndexed { typeIndex, attrType ->
                // 规格类型名称
                items += MultiSkuType(SkuDialogTypeAdapterViewType.TYPE_NAME, attrType.name, null)

                // 规格选项
                attrType.options.forEach { optionName ->
                    items += MultiSkuType(SkuDialogTypeAdapterViewType.TYPE_SKU, attrType.name, buttonState[attrType.name to optionName])
                }
            }
            return items
        }
    }

    /**
     * 检查该类型仅有一个规格名称类型布局
     */
    private fun checkSingleNameType(): Boolean {
        // Headers are counted across the whole data list each time a header binds. A null mData
        // yields null, which is not 1, so the result is false.
        if (mData?.filter { it.type == SkuDialogTypeAdapterViewType.TYPE_NAME }?.size == 1)
            return true
        return false
    }

    override fun convert(helper: BaseViewHolder, item: MultiSkuType) {
        when (item.type) {
            SkuDialogTypeAdapterViewType.TYPE_NAME -> {
                helper.convertWithBinding(ItemSkuDialogTypeTextViewBinding::bind) {
                    if (checkSingleNameType()) {
                        // With a single attribute type the header is hidden: its text is cleared
                        // and its height is set to 6dp, so it acts only as a gap.
                        root.text = null
                        val rootView: View = root
                        try {
                            // Params of the expected type are changed in place; otherwise new ones
                            // come from the no-arg constructor via reflection. Any exception is
                            // logged, and the height then stays as it was.
                            val params = rootView.layoutParams as? RecyclerView.LayoutParams
                            if (params != null) {
                                params.height = dimenPx(R.dimen.dp_6)
                                rootView.layoutParams = params
                            } else {
                                // 布局参数类型不符时通过反射创建新的布局参数
                                val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                                constructor.isAccessible = true
                                val newParams = constructor.newInstance() as RecyclerView.LayoutParams
                                newParams.height = dimenPx(R.dimen.dp_6)
                                rootView.layoutParams = newParams
                            }
                        } catch (e: Exception) {
                            LogUtils.logDebugFormat(e.message)
                        }
                    } else {
                        // Height is reset to WRAP_CONTENT because a recycled view may still carry
                        // the 6dp spacer height from the single-header case.
                        root.text = item.typeName
                        root.setPadding(0, dimenPx(R.dimen.dp_6), 0, dimenPx(R.dimen.dp_8))
                        val rootView: View = root
                        try {
                            val params = rootView.layoutParams as? RecyclerView.LayoutParams
                            if (params != null) {
                                params.height = RecyclerView.LayoutParams.WRAP_CONTENT
                                rootView.layoutParams = params
                            } else {
                                // 布局参数类型不符时通过反射创建新的布局参数
                                val constructor = RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                                constructor.isAccessible = true
                                val newParams = constructor.newInstance() as RecyclerView.LayoutParams
                                newParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
                                rootView.layoutParams = newParams
                            }
                        } catch (e: Exception) {
                            LogUtils.logDebugFormat(e.message)
                        }
                    }
                }
            }

            SkuDialogTypeAdapterViewType.TYPE_SKU -> {
                val binding = helper.bindingOf(ItemSelectCourseSpecificationBinding::bind)
                val state = item.buttonState
                // A missing state counts as not selected.
                val active = state?.isSelected ?: false
                binding.apply {
                    specificationNameText.apply {
                        isSelected = active
                        // With no state the label is null, so the row shows no text.
                        text = state?.name
                    }
                    val rootView: View = root
                    try {
                        // Wrap-content width plus 12dp right and bottom margins space the option
                        // chips apart; as with headers, other param types are replaced through
                        // reflection.
                        val params = rootView.layoutParams as? FlexboxLayoutManager.LayoutParams
                        if (params != null) {
                            params.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                            params.setMargins(0, 0, dimenPx(R.dimen.dp_12), dimenPx(R.dimen.dp_12))
                            rootView.layoutParams = params
                        } else {
                            // 布局参数类型不符时通过反射创建新的布局参数
                            val constructor = FlexboxLayoutManager.LayoutParams::class.java.getDeclaredConstructor()
                            constructor.isAccessible = true
                            val newParams = constructor.newInstance() as FlexboxLayoutManager.LayoutParams
                            newParams.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                            newParams.setMargins(0, 0, dimenPx(R.dimen.dp_12), dimenPx(R.dimen.dp_12))
                            rootView.layoutParams = newParams
                        }
                    } catch (e: Exception) {
                        LogUtils.logDebugFormat(e.message)
                    }
                    frameRoot.setPadding(dimenPx(R.dimen.dp_18), dimenPx(R.dimen.dp_10), dimenPx(R.dimen.dp_18), dimenPx(R.dimen.dp_10))
                    // The tag label is always hidden in this dialog.
                    tagText.visibility = View.GONE
                    // The third argument is the disabled flag. A null state or a null isEnabled
                    // counts as disabled, so it passes true.
                    CourseSkuProvinceAdapter.applyTextStyle(binding.specificationNameText, active, !(state?.isEnabled ?: false))
                    // The typeface is set after applyTextStyle, so this choice is the final one on
                    // the view. Both branches assign it so that recycled views do not keep the
                    // selected font.
                    if (active) {
                        specificationNameText.typeface =
                            getFont(R.font.harmonyos_sans_sc_number_medium)
                    } else {
                        specificationNameText.typeface = Typeface.DEFAULT
                    }
                    // The frame's selection mirrors the label's, with a null state giving false.
                    frameRoot.isSelected = state?.isSelected ?: false
                }
            }
        }
    }
}
