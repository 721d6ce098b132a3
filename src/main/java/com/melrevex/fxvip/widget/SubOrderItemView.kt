/*
 * Shows one product row of a sub-order. setProductInfo fills the product text and image, a
 * protection line, the latest logistics trace and a horizontal row of action buttons. It sends
 * both button clicks and taps on the logistics area to one callback that receives an
 * OrderButtonType. The protection line is shown only when it has text and the logistics area is
 * hidden. Both bind methods reapply this rule, so bindExpressInfo, which runs second, makes the
 * final decision. The button list is configured once in init, right to left, and only its data and
 * click callback change on each bind.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.dimenToPx
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.SubOrderProductInfoUIBean
import com.melrevex.fxvip.databinding.ViewSubOrderItemLayoutBinding
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonAdapter
import com.melrevex.fxvip.ui.order.adapter.list.OrderButtonType
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

class SubOrderItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by ViewBindingDelegate(ViewSubOrderItemLayoutBinding::class.java)
    /**
     * Created on first access, which happens in init, and starts with an empty list.
     */
    private val buttonAdapter by lazy {
        OrderButtonAdapter(arrayListOf(), false)
    }

    @QtDataInstrumented
    private fun handleLogisticClick(
        function: ((OrderButtonType) -> Unit)?,
        view: View
    ) {
        // A null callback still records the click with the tracker.
        function?.invoke(OrderButtonType.CheckLogistic)
        // 点击埋点
        ClickTracker.trackViewOnClick(view)
    }

    /**
     * 更新保障文案显隐
     */
    private fun updateProtectionVisibility() {
        // Reads the text already written by bindProductInfo, so extraInfo that is null or empty
        // also counts as having no protection.
        val hasFxProtection = !binding.protectionText.text.isNullOrEmpty()
        val hasExpressInfo = binding.expressLayout.visibility == View.VISIBLE
        binding.protectionText.isVisible = hasFxProtection && !hasExpressInfo
    }

    /**
     * 绑定物流信息
     */
    private fun bindExpressInfo(expressInfo: SubOrderProductInfoUIBean.ExpressInfo?) {
        // A null expressInfo, a null trace or a blank trace hides the logistics area.
        val latestTraceText = expressInfo?.latestTraceText?.takeIf { it.isNotBlank() }
        if (latestTraceText != null) {
            binding.expressLayout.isVisible = true
            binding.expressTraceText.text = latestTraceText
        } else {
            binding.expressLayout.isVisible = false
        }
        updateProtectionVisibility()
    }

    /**
     * 绑定商品基本信息
     */
    private fun bindProductInfo(orderItem: SubOrderProductInfoUIBean) {
        val productInfo = orderItem.productInfo
        // A null quantity is shown as "x1".
        binding.quantityText.text = "x${productInfo.quantity ?: 1}"
        binding.titleText.text = productInfo.title
        binding.avatarImage.loadWithDefaults(productInfo.image)
        binding.subTitleText.text = productInfo.subTitle
        binding.subTitleText.isVisible = !productInfo.subTitle.isNullOrEmpty()

        // 设置保障文案
        val protectionText = productInfo.protection?.takeIf { it.isNotEmpty() }
        // Protection text takes priority and is shown in tip_brown. Otherwise extraInfo is shown
        // in color_text.
        if (protectionText != null) {
            binding.protectionText.text = protectionText
            binding.protectionText.setTextColor(getColor(R.color.tip_brown))
        } else {
            binding.protectionText.text = productInfo.extraInfo
            binding.protectionText.setTextColor(getColor(R.color.color_text))
        }
        // When a view is reused, expressLayout may still hold its previous visibility here. The
        // bindExpressInfo call that follows settles the result.
        updateProtectionVisibility()
    }

    fun setProductInfo(
        productInfo: SubOrderProductInfoUIBean, function: ((OrderButtonType) -> Unit)? = null
    ) {
        // 商品信息
        bindProductInfo(productInfo)
        // 物流信息
        bindExpressInfo(productInfo.expressInfo)
        // 是否有操作按钮
        val actionList = productInfo.actionList
        binding.actionList.isVisible = actionList.isNotEmpty()
        buttonAdapter.setNewData(actionList)
        // Replaced on every bind, so buttons always call the latest function.
        buttonAdapter.clickListener = { action ->
            function?.invoke(action)
        }
        // Reapplied on every bind so the logistics tap uses the current function. Rapid repeat
        // taps are debounced.
        ClickUtils.applySingleDebouncing(binding.expressLayout) {
            handleLogisticClick(function, it)
        }
    }

    init {
        binding.actionList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With a horizontal LinearLayoutManager, RTL places the first action at the right edge
            // and lists later actions leftward.
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            adapter = buttonAdapter
            setItemDecoration(
                NormalLinearItemDecoration(
                    dimenToPx(R.dimen.dp_6)
                )
            )
        }
    }
}
