/*
 * Shows the confirm-order page as a RecyclerView list in which each ConfirmOrderModule becomes one
 * row, with the layout picked from the module's type ordinal. onCreateViewHolder inflates the
 * binding for that type and wires the student-contact text watchers once per holder.
 * onBindViewHolder casts the stored binding back by module subclass and hands it to a per-module
 * bind method. Those casts require each module's type to match its subclass. The adapter keeps no
 * order state of its own: taps leave through listener and the constructor callbacks, and every
 * change arrives as a new module list diffed by ModuleDiff.
 */
package com.melrevex.fxvip.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.databinding.ItemConfirmOrderAddressBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderPayTypeBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderProductAmountBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderProductInfoBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderStudentConnectionBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderStudentInfoBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderUnknownBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderUserRightsBinding
import com.melrevex.fxvip.databinding.ItemConfirmOrderVirtualTipBinding
import com.melrevex.fxvip.ui.order.template.CheckoutInteractionListener
import com.melrevex.fxvip.ui.order.template.ConfirmOrderModule
import com.melrevex.fxvip.ui.order.template.TemplateModuleType
import com.melrevex.fxvip.ui.order.viewmodel.ConfirmOrderViewModel
import com.melrevex.fxvip.ui.order.widget.ConfirmOrderAddressItem
import com.melrevex.fxvip.ui.order.widget.PayTypeView
import com.melrevex.fxvip.utils.MyUtils

/** Formatted shipping fee, or [freeShippingText] when the fee is zero. */
fun formatShippingFee(shippingFee: Long, freeShippingText: String): String {
    // Only an exact zero shows the free-shipping text; any other value, negative included, is
    // passed to the formatter as its decimal string with a "¥ " prefix.
    return if (shippingFee != 0L) {
        "¥ ${MyUtils.formatFenAsYuan(shippingFee.toString())}"
    } else {
        freeShippingText
    }
}

/**
 * 确认订单页的模块列表：每个 [ConfirmOrderModule] 一种条目，按模块类型绑定对应的布局。
 * 条目上的操作交给 [listener]，地址、高考信息和学员联系方式由页面另行处理。
 */
class ConfirmOrderModuleAdapter(
    private val listener: CheckoutInteractionListener,
    private val onAddressClick: () -> Unit,
    private val onExamInfoClick: (ConfirmOrderViewModel.NceeEditField) -> Unit,
    private val onStudentConnectionChanged: (name: String, contact: String) -> Unit,
    private val onShowAllPayTypes: () -> Unit,
) : ListAdapter<ConfirmOrderModule, ConfirmOrderModuleAdapter.ModuleViewHolder>(ModuleDiff) {

    /**
     * The binding is held as the ViewBinding supertype, so one holder class serves every layout
     * and onBindViewHolder casts it back.
     */
    class ModuleViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is the enum ordinal, which onCreateViewHolder turns back with
     * entries[viewType], so both sides agree on the number.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type without its own branch falls through to the unknown layout, which binding then
        // hides.
        val binding: ViewBinding = when (TemplateModuleType.entries[viewType]) {
            TemplateModuleType.ADDRESS -> ItemConfirmOrderAddressBinding.inflate(inflater, parent, false).also {
                // DisposeOnViewTreeLifecycleDestroyed keeps the Compose content alive while the
                // row is detached or recycled and disposes it only when the view tree's lifecycle
                // is destroyed.
                it.addressView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            TemplateModuleType.PRODUCT_INFO -> ItemConfirmOrderProductInfoBinding.inflate(inflater, parent, false)
            TemplateModuleType.STUDENT_INFO_GROUP -> ItemConfirmOrderStudentInfoBinding.inflate(inflater, parent, false)
            // The watchers are attached here, once per holder, so rebinding never stacks extra
            // listeners.
            TemplateModuleType.STUDENT_CONNECTION -> ItemConfirmOrderStudentConnectionBinding.inflate(inflater, parent, false).also {
                // The listeners read both fields, so an edit of either reports the pair.
                val report = { _: Any? ->
                    onStudentConnectionChanged(it.etStudentName.text.toString(), it.etStudentContact.text.toString())
                }
                it.etStudentName.doAfterTextChanged(report)
                it.etStudentContact.doAfterTextChanged(report)
            }
            TemplateModuleType.PRODUCT_AMOUNT -> ItemConfirmOrderProductAmountBinding.inflate(inflater, parent, false)
            TemplateModuleType.USER_RIGHTS -> ItemConfirmOrderUserRightsBinding.inflate(inflater, parent, false)
            TemplateModuleType.PAY_TYPE -> ItemConfirmOrderPayTypeBinding.inflate(inflater, parent, false)
            TemplateModuleType.VIRTUAL_TIP -> ItemConfirmOrderVirtualTipBinding.inflate(inflater, parent, false)
            else -> ItemConfirmOrderUnknownBinding.inflate(inflater, parent, false)
        }
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        // Each branch casts to the binding inflated for that module's type; a module whose type
        // and subclass disagree would fail here with a ClassCastException.
        when (val module = getItem(position)) {
            is ConfirmOrderModule.AddressModule -> bindAddress(holder.binding as ItemConfirmOrderAddressBinding, module)
            is ConfirmOrderModule.ProductInfoModule -> bindProductInfo(holder.binding as ItemConfirmOrderProductInfoBinding, module)
            is ConfirmOrderModule.StudentInfoModule -> bindStudentInfo(holder.binding as ItemConfirmOrderStudentInfoBinding, module)
            is ConfirmOrderModule.StudentConnectionModule -> bindStudentConnection(holder.binding as ItemConfirmOrderStudentConnectionBinding, module)
            is ConfirmOrderModule.ProductAmountModule -> bindProductAmount(holder.binding as ItemConfirmOrderProductAmountBinding, module)
            is ConfirmOrderModule.UserRightsModule -> bindUserRights(holder.binding as ItemConfirmOrderUserRightsBinding, module)
            is ConfirmOrderModule.PayTypeModule -> bindPayType(holder.binding as ItemConfirmOrderPayTypeBinding, module)
            is ConfirmOrderModule.VirtualTipModule -> (holder.binding as ItemConfirmOrderVirtualTipBinding).tipView.setText(module.tipRes)
            is ConfirmOrderModule.UnknownModule -> (holder.binding as ItemConfirmOrderUnknownBinding).root.isVisible = false
        }
    }

    private fun bindAddress(binding: ItemConfirmOrderAddressBinding, module: ConfirmOrderModule.AddressModule) {
        // setContent replaces the composition on every bind, so a recycled row always shows the
        // current address.
        binding.addressView.setContent { ConfirmOrderAddressItem(module.address) }
        // A non-editable row has its listener cleared, so a recycled row that was editable before
        // stops opening the address editor.
        if (module.editable) {
            ClickUtils.applySingleDebouncing(binding.root) { onAddressClick() }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    private fun bindProductInfo(binding: ItemConfirmOrderProductInfoBinding, module: ConfirmOrderModule.ProductInfoModule) {
        val productInfo = module.productInfo
        // With no productInfo the product view is hidden; checkoutPrice only decides which bind
        // variant is used.
        binding.orderItemView.isVisible = productInfo != null
        if (productInfo != null) {
            val price = module.checkoutPrice
            if (price != null) binding.orderItemView.bindProductInfoWithPrice(productInfo, false, price)
            else binding.orderItemView.bindProductInfo(productInfo, false)
        }
        val shippingCost = module.shippingCost
        // A null shippingCost hides the row, while 0 shows the free-shipping text through
        // formatShippingFee.
        binding.groupShipping.isVisible = shippingCost != null
        if (shippingCost != null) {
            binding.tvShippingCost.text = formatShippingFee(shippingCost, binding.root.context.getString(R.string.free_shipping))
        }
        binding.locationNotSupportLayout.isVisible = module.locationNotSupport
        // The rights callbacks get bundledRights with null entries dropped, or null when the list
        // itself is null.
        bindSummary(binding.groupNormalRights, binding.tvRightsValue, module.summary) {
            listener.onUserRightsClick(module.bundledRights?.filterNotNull())
        }
        bindSummary(binding.groupDistributionRights, binding.tvDistributionValue, module.distributionSummary) {
            listener.onDistributionRightsClick(module.bundledRights?.filterNotNull())
        }
        bindSummary(binding.groupAttribute, binding.tvOtherValue, module.keyAttributesSummary) {
            listener.onBundleAttributesChanged(module.bundledNormalInfo)
        }
    }

    /**
     * Text and click are set even when the group is hidden, so a null or empty summary only hides
     * the row.
     */
    private fun bindSummary(group: View, valueView: android.widget.TextView, summary: String?, onClick: () -> Unit) {
        group.isVisible = !summary.isNullOrEmpty()
        valueView.text = summary
        ClickUtils.applySingleDebouncing(group) { onClick() }
    }

    private fun bindStudentInfo(binding: ItemConfirmOrderStudentInfoBinding, module: ConfirmOrderModule.StudentInfoModule) {
        val context = binding.root.context
        binding.groupRealName.isVisible = module.showRealNameSection
        // Each missing value falls back to a placeholder string, and an empty subjects list counts
        // as not filled; for example, ["物理", "化学"] shows as 物理、化学.
        binding.tvStudentName.text = module.studentName ?: context.getString(R.string.confirm_order_not_filled)
        binding.tvStudentIdentifyCard.text = module.studentIdCard ?: context.getString(R.string.confirm_order_not_filled)
        binding.groupGaokao.isVisible = module.showGaokaoSection
        binding.tvProvince.text = module.province ?: context.getString(R.string.confirm_order_choose)
        binding.tvExamYear.text = module.year ?: context.getString(R.string.confirm_order_choose)
        binding.tvScoreValue.text = module.score ?: context.getString(R.string.confirm_order_not_filled)
        binding.groupSubject.isVisible = module.showSubjectSection
        binding.tvSubject.text = module.subjects.takeIf { it.isNotEmpty() }?.joinToString("、")
            ?: context.getString(R.string.confirm_order_not_filled)
        // Only year and province open the exam-info editor; the other fields get no click here.
        ClickUtils.applySingleDebouncing(binding.tvChooseYear) { onExamInfoClick(ConfirmOrderViewModel.NceeEditField.YEAR) }
        ClickUtils.applySingleDebouncing(binding.tvChooseProvince) { onExamInfoClick(ConfirmOrderViewModel.NceeEditField.PROVINCE) }
        // This is called on every bind, so the listener always receives the root currently showing
        // this module.
        listener.onStudentInfoLayoutReady(binding.root)
    }

    private fun bindStudentConnection(binding: ItemConfirmOrderStudentConnectionBinding, module: ConfirmOrderModule.StudentConnectionModule) {
        // Only changed values are written back, so typing keeps the cursor where it is.
        if (binding.etStudentName.text.toString() != module.studentName.orEmpty()) {
            binding.etStudentName.setText(module.studentName)
        }
        if (binding.etStudentContact.text.toString() != module.contact.orEmpty()) {
            binding.etStudentContact.setText(module.contact)
        }
    }

    private fun bindProductAmount(binding: ItemConfirmOrderProductAmountBinding, module: ConfirmOrderModule.ProductAmountModule) {
        val context = binding.root.context
        // productAmount is formatted into the goods-count string resource.
        binding.tvGoodsCountTip.text = context.getString(R.string.confirm_order_goods_count, module.productAmount)
        binding.tvTotalPrice.text = yuan(module.originalPrice)
        // The concession row shows only for a positive amount, although its text is always set.
        binding.groupOtherConcession.isVisible = module.otherConcession > 0
        binding.tvOtherConcession.text = "- " + yuan(module.otherConcession)
        val selectedCoupon = module.couponInfo?.selected_coupon
        // The first match wins: a positive couponConcession shows the discount; otherwise a
        // non-empty usable list shows its count, e.g. 0 discount and 3 usable coupons gives the
        // usable string with 3; otherwise the no-coupon text.
        binding.tvCanUse.text = when {
            module.couponConcession > 0 -> "- " + yuan(module.couponConcession)
            !module.couponInfo?.usable_coupons.isNullOrEmpty() ->
                context.getString(R.string.confirm_order_coupon_usable, module.couponInfo?.usable_coupons?.size ?: 0)
            else -> context.getString(R.string.confirm_order_coupon_none)
        }
        binding.ivArrowRight.isVisible = module.canChangeCoupon
        // The listener is cleared when the coupon can't be changed, so a recycled row keeps no
        // stale click.
        if (module.canChangeCoupon) {
            ClickUtils.applySingleDebouncing(binding.clCouponRow) { listener.onCouponClick() }
        } else {
            binding.clCouponRow.setOnClickListener(null)
        }
        // The tag carries the selected coupon's received_uuid, or null when nothing is selected.
        binding.clCouponRow.tag = selectedCoupon?.received_uuid
        val shippingCost = module.shippingCost
        binding.groupShipping.isVisible = shippingCost != null
        if (shippingCost != null) {
            binding.tvShippingCost.text = formatShippingFee(shippingCost, context.getString(R.string.free_shipping))
        }
        binding.groupDeductionPrice.isVisible = module.showUpgrade
        // A null deduction is shown as zero.
        binding.tvUpgradeDeductionPrice.text = "- " + yuan(module.upgradeDeductionPrice ?: 0)
        binding.tvExplainUpgrade.text = module.upgradeCourseName
        binding.tvActualPayPrice.text = yuan(module.priceNeedPay)
    }

    /**
     * Unlike bindProductInfo, taps land on separate click areas, and both rights callbacks receive
     * null instead of a list.
     */
    private fun bindUserRights(binding: ItemConfirmOrderUserRightsBinding, module: ConfirmOrderModule.UserRightsModule) {
        binding.groupNormalRights.isVisible = !module.summary.isNullOrEmpty()
        binding.tvRightsValue.text = module.summary
        ClickUtils.applySingleDebouncing(binding.viewRightsClickArea) { listener.onUserRightsClick(null) }
        binding.groupDistributionRights.isVisible = !module.distributionSummary.isNullOrEmpty()
        binding.tvDistributionValue.text = module.distributionSummary
        ClickUtils.applySingleDebouncing(binding.viewDistributionClickArea) { listener.onDistributionRightsClick(null) }
        binding.groupAttribute.isVisible = !module.keyAttributesSummary.isNullOrEmpty()
        binding.tvOtherValue.text = module.keyAttributesSummary
        ClickUtils.applySingleDebouncing(binding.viewOtherClickArea) { listener.onBundleAttributesChanged(module.bundledNormalInfo) }
    }

    private fun bindPayType(binding: ItemConfirmOrderPayTypeBinding, module: ConfirmOrderModule.PayTypeModule) {
        // Hiding the root hides the content but keeps the list slot.
        binding.root.isVisible = module.visible
        binding.llLegacyPayType.isVisible = module.legacyMode
        binding.llDynamicPayType.isVisible = !module.legacyMode
        // Legacy mode shows two fixed views and returns before the dynamic container is touched.
        if (module.legacyMode) {
            bindLegacyPayType(binding.legacyAlipayView, module, PAY_TYPE_ALIPAY, R.drawable.icon_pay_type_alipay, "支付宝")
            bindLegacyPayType(binding.legacyWechatView, module, PAY_TYPE_WECHAT, R.mipmap.ic_wechat_pay, "微信支付")
            return
        }
        // Server pay ways: the first two are shown, the rest behind "more" until expanded.
        val container = binding.llPayTypeContainer
        // The container is cleared first because views are rebuilt on every bind; without it they
        // would pile up.
        container.removeAllViews()
        // With five pay types and showAll false, two views are added and hasMore is true; with
        // showAll true all five are shown and "more" is hidden.
        val shown = if (module.showAll) module.payTypes else module.payTypes.take(2)
        shown.forEachIndexed { index, payType ->
            container.addView(PayTypeView(container.context).apply {
                bindPayType(payType)
                // shown is a prefix of payTypes, so its index lines up with selectedIndex in the
                // full list.
                isSelected = index == module.selectedIndex
                // The view's chosen bean is used when it gives one, otherwise this row's payType,
                // and its index is looked up in the full list.
                mPayTypeClickListener = { selected -> onPayTypeClick(module.payTypes, selected ?: payType) }
            })
        }
        val hasMore = !module.showAll && module.payTypes.size > 2
        binding.groupShowMorePayType.isVisible = hasMore
        binding.llMorePayType.isVisible = hasMore
        // The click is attached even when the row is hidden.
        ClickUtils.applySingleDebouncing(binding.llMorePayType) { onShowAllPayTypes() }
    }

    private fun bindLegacyPayType(view: PayTypeView, module: ConfirmOrderModule.PayTypeModule, value: Int, icon: Int, name: String) {
        // The index is taken from the full payTypes list, the same indexing that dynamic mode
        // uses. A value the server didn't offer gives -1, which hides the view and makes its tap
        // do nothing.
        val index = module.payTypes.indexOfFirst { it.value == value }
        view.isVisible = index >= 0
        view.showOldPayType(icon, name)
        view.isSelected = index == module.selectedIndex
        view.mPayTypeClickListener = { if (index >= 0) listener.onPayTypeSelected(index) }
    }

    private fun onPayTypeClick(payTypes: List<PayTypeBean>, selected: PayTypeBean) {
        // indexOf matches by equals; a bean not in the list gives -1 and nothing is reported.
        // Otherwise the index is reported first, then any selected installment plan.
        val index = payTypes.indexOf(selected)
        if (index < 0) return
        listener.onPayTypeSelected(index)
        selected.findSelectedHbInstPlan()?.let { listener.onHbInstPlanSelected(it) }
    }

    /**
     * The Int fen amount goes to the formatter as its decimal string, prefixed with "¥ ".
     */
    private fun yuan(fen: Int): String = "¥ " + MyUtils.formatFenAsYuanFloat(fen.toString())

    private object ModuleDiff : DiffUtil.ItemCallback<ConfirmOrderModule>() {
        // Identity is key(), and contents are compared with ==, so a row is rebound whenever
        // equals reports a difference.
        override fun areItemsTheSame(oldItem: ConfirmOrderModule, newItem: ConfirmOrderModule): Boolean =
            oldItem.key() == newItem.key()

        override fun areContentsTheSame(oldItem: ConfirmOrderModule, newItem: ConfirmOrderModule): Boolean =
            oldItem == newItem
    }

    companion object {
        /** pay_type values: 0 Alipay, 1 WeChat Pay. */
        const val PAY_TYPE_ALIPAY = 0
        /**
         * These are matched against PayTypeBean.value in bindLegacyPayType.
         */
        const val PAY_TYPE_WECHAT = 1
    }
}
