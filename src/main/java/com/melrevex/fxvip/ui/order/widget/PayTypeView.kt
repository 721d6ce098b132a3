package com.melrevex.fxvip.ui.order.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.loadWithDefaults
import com.melrevex.common.ext.ViewBindingDelegate
import com.melrevex.common.ext.setItemDecoration
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.HbInstPlanBean
import com.melrevex.fxvip.bean.PayTypeBean
import com.melrevex.fxvip.databinding.ViewPayTypeBinding
import com.melrevex.fxvip.databinding.ViewPayTypeOldBinding
import com.melrevex.fxvip.ui.order.adapter.InstallmentTermsAdapter
import com.melrevex.fxvip.widget.itemdecoration.NormalLinearItemDecoration

/**
 * Description: 支付类型view
 */
class PayTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Two bindings are kept: the old one is filled by showOldPayType, and the new one is filled by
     * bindPayType.
     */
    private val bindingDelegate = ViewBindingDelegate(ViewPayTypeBinding::class.java)
    private val oldBindingDelegate = ViewBindingDelegate(ViewPayTypeOldBinding::class.java)
    private val binding by bindingDelegate
    private val oldBinding by oldBindingDelegate

    /**
     * Set only by bindPayType, so clicks wired by showOldPayType pass null unless bindPayType has
     * run on this view.
     */
    private var payType: PayTypeBean? = null
    var mPayTypeClickListener: ((PayTypeBean?) -> Unit)? = null

    /**
     * Used as top and bottom padding only when bindPayType is called with useCheckBox false.
     */
    private val itemPadding = DisplayUtil.getDimensionPixelSize(R.dimen.dp_22)

    init {
        // Reading the property runs its delegate's getter once during construction, before the
        // preview call or setSelected use the old layout.
        oldBinding
        if (isInEditMode) {
            // 预览
            showOldPayType(R.drawable.icon_pay_type_alipay, "支付宝")
            isSelected = true
        }
    }

    fun showOldPayType(@DrawableRes iconRes: Int, name: String) {
        oldBinding.typeSignImage.setImageResource(iconRes)
        oldBinding.typeNameText.text = name

        // Debounced, so rapid repeated taps on the whole view report the current payType once.
        ClickUtils.applySingleDebouncing(this) {
            mPayTypeClickListener?.invoke(this@PayTypeView.payType)
        }
    }

    /**
     * useCheckBox chooses between showing the check box and showing the arrow; value 9 then
     * overrides both choices below.
     */
    fun bindPayType(payType: PayTypeBean, useCheckBox:Boolean = true) {
        this.payType = payType
        binding.typeSignImage.loadWithDefaults(payType.icon)
        binding.typeNameText.text = payType.name
        if (useCheckBox){
            binding.selectCheckBox.visibility = VISIBLE
            binding.arrowImage.visibility = GONE
        }else{
            binding.arrowImage.visibility = VISIBLE
            binding.selectCheckBox.visibility = GONE
            binding.root.setPadding(0, itemPadding, 0, itemPadding)
        }

        if (payType.value == 9) {
            // 专项分期
            binding.selectCheckBox.isGone = true
            binding.arrowImage.isGone = true
            binding.installmentTermsList.apply {
                isVisible = true
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setItemDecoration(
                    NormalLinearItemDecoration(
                        right = DisplayUtil.getDimensionPixelSize(R.dimen.dp_8)
                    )
                )

                // A null plan list becomes an empty list, so the term list shows no items.
                // The copy drops null entries but keeps the same plan objects, so selection
                // flags set below are visible through payType.hbInstPlans.
                val plans = payType.hbInstPlans?.filterNotNull()?.toMutableList() ?: mutableListOf()
                val adapter = InstallmentTermsAdapter(plans)
                // Marks only the clicked plan as selected. For example, with three plans and
                // position 1 clicked, the flags become false, true, false.
                adapter.setOnItemClickListener { baseAdapter, _, position ->
                    baseAdapter.data.forEachIndexed { index, item ->
                        (item as? HbInstPlanBean)?.selected = index == position
                    }
                    // A full refresh is needed because the plan that was selected before also
                    // changed.
                    adapter.notifyDataSetChanged()
                    // The listener receives the same payType, whose plan list now carries the new
                    // selection.
                    mPayTypeClickListener?.invoke(this@PayTypeView.payType)
                }
                // This sets the RecyclerView's adapter, not the local value of the same name.
                this.adapter = adapter
            }
            // 关闭点击事件(免息选择的点击范围是其子ItemView）
            setOnClickListener(null)
        } else {
            // Hidden here so a view bound earlier to a value-9 type does not keep showing its
            // terms.
            binding.installmentTermsList.isGone = true
            // 设置点击事件(其他支付方式)
            ClickUtils.applySingleDebouncing(this) {
                mPayTypeClickListener?.invoke(this@PayTypeView.payType)
            }
        }
    }

    /**
     * Mirrors the selection state onto the old layout; the init preview reaches this through
     * isSelected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // old
        oldBinding.root.isSelected = selected
        // The selected mark is shown only while selected and collapsed otherwise.
        if (selected) {
            oldBinding.selectedImage.isVisible = true
        } else {
            oldBinding.selectedImage.isGone = true
        }
    }
}
