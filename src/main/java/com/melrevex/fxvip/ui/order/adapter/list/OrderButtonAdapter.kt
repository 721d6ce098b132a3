/*
 * Binds each OrderButtonType to a pill-shaped button in a RecyclerView row. On every bind, convert
 * sets the label, the text colour, a background built from the item's BackgroundType and a
 * debounced click that hands the item to clickListener. The largeLayout flag picks one of two
 * fixed size sets: 88×36 with 14 text and 22 corners, or 72×29 with 12 text and 14.5 corners.
 * Views are recycled, so each bind sets all of these properties again.
 */
package com.melrevex.fxvip.ui.order.adapter.list

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.databinding.ItemOrderButtonBinding
import com.melrevex.fxvip.utils.extensions.convertWithBinding
import com.melrevex.fxvip.utils.extensions.getColor
import java.lang.reflect.Constructor

class OrderButtonAdapter(
    data: List<OrderButtonType>,
    private val largeLayout: Boolean
) : BaseQuickAdapter<OrderButtonType, BaseViewHolder>(R.layout.item_order_button, data) {

    /**
     * Read when the click fires, so it can be assigned after binding; while null, taps do nothing.
     */
    var clickListener: ((OrderButtonType) -> Unit)? = null

    // 辅助函数：根据背景类型创建Drawable
    private fun createBackgroundDrawable(type: BackgroundType): GradientDrawable {
        // A new drawable is built on every bind; for Gradient the start colour sits at the left
        // edge and the end colour at the right.
        return when (type) {
            is BackgroundType.Gradient -> {
                // 创建线性渐变背景
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        getColor(type.startColorRes),
                        getColor(type.endColorRes)
                    )
                )
            }

            is BackgroundType.Solid -> {
                // 创建纯色背景
                GradientDrawable().apply {
                    setColor(getColor(type.colorRes))
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: OrderButtonType) {
        helper.convertWithBinding(ItemOrderButtonBinding::bind) {
            // 设置按钮文本
            root.text = item.label

            // 设置背景
            val drawable = createBackgroundDrawable(item.background)
            root.setNewBackgroundDrawable(drawable)

            // 设置点击监听
            ClickUtils.applySingleDebouncing(root) {
                // The listener is installed again on each bind, so a recycled view reports the
                // item it shows now; repeat taps inside the debounce window are dropped.
                clickListener?.invoke(item)
            }

            // 设置文字颜色
            root.setTextColor(getColor(item.textColor))

            if (largeLayout) {
                // 仅在已有 RecyclerView.LayoutParams 时修改尺寸，否则尝试新建
                try {
                    // The safe cast gives null both when the view has no params and when they are
                    // of another type; either case takes the reflective branch.
                    val params = root.layoutParams as? RecyclerView.LayoutParams
                    if (params != null) {
                        params.width = R.dimen.dp_88.dimenPx
                        params.height = R.dimen.dp_36.dimenPx
                        root.layoutParams = params
                    } else {
                        val declaredConstructor: Constructor<RecyclerView.LayoutParams> =
                            RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                        // Any failure in this branch lands in the catch, which only logs, so the
                        // old size stays while the text size and corners below are still applied.
                        declaredConstructor.isAccessible = true
                        val newParams = declaredConstructor.newInstance() as RecyclerView.LayoutParams
                        newParams.width = R.dimen.dp_88.dimenPx
                        newParams.height = R.dimen.dp_36.dimenPx
                        root.layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
                // dimenPx already yields pixels, so the unit is COMPLEX_UNIT_PX to avoid scaling
                // twice.
                root.setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.dp_14.dimenPx.toFloat())
                root.setAllCornerRadius(R.dimen.dp_22.dimenPx)
            } else {
                // Mirrors the large branch with the smaller set; change both branches together.
                root.setAllCornerRadius(R.dimen.dp_14_5.dimenPx)
                try {
                    val params = root.layoutParams as? RecyclerView.LayoutParams
                    if (params != null) {
                        params.width = R.dimen.dp_72.dimenPx
                        params.height = R.dimen.dp_29.dimenPx
                        root.layoutParams = params
                    } else {
                        val declaredConstructor: Constructor<RecyclerView.LayoutParams> =
                            RecyclerView.LayoutParams::class.java.getDeclaredConstructor()
                        declaredConstructor.isAccessible = true
                        val newParams = declaredConstructor.newInstance() as RecyclerView.LayoutParams
                        newParams.width = R.dimen.dp_72.dimenPx
                        newParams.height = R.dimen.dp_29.dimenPx
                        root.layoutParams = newParams
                    }
                } catch (e: Exception) {
                    LogUtils.logDebugMessage(e.message)
                }
                root.setTextSize(TypedValue.COMPLEX_UNIT_PX, R.dimen.dp_12.dimenPx.toFloat())
            }
        }

    }
}
