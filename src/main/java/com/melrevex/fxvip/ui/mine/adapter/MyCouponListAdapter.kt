/*
 * Renders coupon cards in one of two layouts, chosen for the whole adapter by selectable: a
 * selection card with a checkbox, or a status card whose colours and marks depend on mode. convert
 * fills the shared fields (expiry, introduction, amount, minimum-amount text, name) and then
 * branches to bindSelectView or applyStatusStyle. Taps never change the checkbox themselves; they
 * send the requested state to OnItemClickListener. The checkbox only changes after applySelection
 * or resetSelection updates the beans through CouponSelectionState and rebinds the affected rows.
 * selectedCouponUuid caches the first selected coupon's uuid for getSelectedUuid.
 */
package com.melrevex.fxvip.ui.mine.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.ItemMyCouponListBinding
import com.melrevex.fxvip.databinding.ViewCouponForEducationTourBinding
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.bindingOf
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.setDiscountExpiry
import com.melrevex.fxvip.utils.extensions.withAbsoluteSizeDp

/**
 * selectable picks the layout branch for every row. mode switches selection on or off in the
 * selection layout and picks the styling in the status layout. With a null listener, taps only
 * revert the checkbox.
 */
class MyCouponListAdapter(
    data: List<DiscountBean>,
    private val selectable: Boolean,
    private val mode: Int = 0,
    private val listener: OnItemClickListener? = null
) : BaseQuickAdapter<DiscountBean, BaseViewHolder>(R.layout.item_my_coupon_list, data) {
    /**
     * The colours are lazy, so they are resolved at first use during binding rather than at
     * construction.
     */
    private val priceColor by lazy { getColor(R.color.color_price_red) }
    private val overtimeColor by lazy { getColor(R.color.color_text) }
    private val titleColor by lazy { getColor(R.color.color_title) }
    /**
     * Set from the initial data only when selectable, and re-read from the beans after each
     * refresh.
     */
    private var selectedCouponUuid: String? = null
    /**
     * Space left for the introduction text: the screen width minus the dp_91 dimension.
     * bindIntroduction compares the measured text against it.
     */
    private val introductionWidth by lazy {
        DisplayUtil.getScreenWidth(mContext) - DisplayUtil.getDimen(R.dimen.dp_91)
    }

    /**
     * Seeds the cache from coupons that arrive already flagged isSelected. With several flagged,
     * the first in list order wins.
     */
    init {
        if (selectable) {
            selectedCouponUuid =
                CouponSelectionState.findSelectedUuid(data)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        bean: DiscountBean
    ) {
        val binding = holder.bindingOf(ItemMyCouponListBinding::bind)
        val educationTourBinding = binding.educationTourBinding
        // Re-set on every bind so the debounced click captures this row's bean and not one left on
        // a recycled holder.
        ClickUtils.applySingleDebouncing(educationTourBinding.tvCouponAction) { onEditClick(bean) }
        val endTime = educationTourBinding.tvCouponValidTime
        val discount = educationTourBinding.tvCouponDiscount
        val sign = educationTourBinding.tvSign
        val maxDiscount = educationTourBinding.tvCouponCondition
        val name = educationTourBinding.tvCouponName
        val type = educationTourBinding.ivCouponTopDecoration
        // Study-tour detection only checks the name. It drives the top decoration's visibility
        // here and the top background in both branches.
        val isStudyTour = isStudyTourCoupon(bean.name)
        type.isVisible = isStudyTour
        // 设置过期时间
        endTime.setDiscountExpiry(bean)

        bindIntroduction(educationTourBinding, bean)
        bindDiscount(bean, discount, sign)

        maxDiscount.text = bean.mini_amount_display

        name.text = bean.name
        // selectable is fixed per adapter, so every row takes the same branch.
        if (selectable) {
            bindSelectView(educationTourBinding, bean, isStudyTour)
        } else {
            applyStatusStyle(educationTourBinding, isStudyTour)
        }
    }

    private fun bindIntroduction(
        binding: ViewCouponForEducationTourBinding,
        item: DiscountBean
    ) {
        // A non-empty not_usable_reason replaces the description and is prefixed with the
        // unusable_reason string.
        val intro = if (item.not_usable_reason.isNullOrEmpty()) {
            item.description
        } else {
            mContext.getString(R.string.unusable_reason) + item.not_usable_reason
        }
        // Text that fits on one line needs no expand arrow
        if (introductionWidth > binding.tvCouponIntroduction.paint.measureText(intro)) {
            binding.ivIntroductionArrow.visibility = View.GONE
            binding.tvCouponIntroduction.text = intro
            // Clearing the listener stops a recycled row from keeping a toggle wired for earlier,
            // longer text.
            binding.layoutIntroduction.setOnClickListener(null)
        } else {
            binding.ivIntroductionArrow.visibility = View.VISIBLE
            binding.tvCouponIntroduction.text = intro
            binding.tvCouponIntroduction.maxLines = 1
            binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_arrow_down)
            binding.layoutIntroduction.setOnClickListener {
                // The current maxLines serves as the toggle state. It persists across taps and
                // goes back to 1 whenever the row is rebound.
                if (binding.tvCouponIntroduction.maxLines == 1) {
                    binding.tvCouponIntroduction.maxLines = Int.MAX_VALUE
                    binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_discount_arrow_up)
                } else {
                    binding.tvCouponIntroduction.maxLines = 1
                    binding.ivIntroductionArrow.setImageResource(R.mipmap.icon_arrow_down)
                }
            }
        }
    }

    private fun bindDiscount(
        item: DiscountBean,
        discount: TextView,
        sign: TextView
    ) {
        // mold 1 shows the currency sign and the amount via MyUtils.formatFenAsYuan. mold 2 hides
        // the sign and shows discount divided by ten, with only the 折 suffix at 15dp; for example,
        // discount 85 shows 8.5 and 80 shows 8.0.
        when (item.mold) {
            1 -> {
                sign.visibility = View.VISIBLE
                discount.text = MyUtils.formatFenAsYuan(item.amount.toString())
            }

            2 -> {
                sign.visibility = View.GONE
                discount.text = buildSpannedString {
                    append((item.discount / 10.0).toString())
                    withAbsoluteSizeDp(15f) { append("折") }
                }
            }
        }
    }

    /**
     * Shows the checkbox and reason row and hides the expired mark and action button. It then
     * moves the ends of the name and expiry so they stop at the checkbox.
     */
    private fun bindSelectView(
        binding: ViewCouponForEducationTourBinding,
        item: DiscountBean,
        isStudyTour: Boolean
    ) {
        binding.cbCouponSelect.visibility = View.VISIBLE
        binding.layoutUnusableReason.visibility = View.VISIBLE
        binding.couponExpiredMark.visibility = View.GONE
        binding.tvCouponAction.visibility = View.GONE
        // clone copies the container's current constraints, so only these end anchors change, and
        // applyTo writes them back. Clearing the name's END first drops whatever anchor an earlier
        // bind left.
        ConstraintSet().apply {
            clone(binding.layoutCouponContent)
            clear(binding.tvCouponName.id, ConstraintSet.END)
            connect(
                binding.tvCouponName.id,
                ConstraintSet.END,
                binding.cbCouponSelect.id,
                ConstraintSet.START
            )
            connect(
                binding.tvCouponValidTime.id,
                ConstraintSet.END,
                binding.cbCouponSelect.id,
                ConstraintSet.START
            )
            applyTo(binding.layoutCouponContent)
        }
        // In mode 0 the checkbox is visible but disabled with no listeners, the introduction is
        // hidden, the unusable reason is shown and the card ignores taps.
        if (mode == 0) {
            binding.layoutIntroduction.visibility = View.GONE
            binding.cbCouponSelect.setOnCheckedChangeListener(null)
            binding.cbCouponSelect.setOnClickListener(null)
            binding.cbCouponSelect.isEnabled = false
            binding.layoutUnusableReason.visibility = View.VISIBLE
            binding.tvUnusableReason.text = item.not_usable_reason
            binding.root.setOnClickListener(null)
        } else {
            binding.layoutIntroduction.visibility = View.VISIBLE
            bindIntroduction(binding, item)
            binding.layoutUnusableReason.visibility = View.GONE
            binding.cbCouponSelect.isEnabled = true
            // Cleared before isChecked is assigned, so setting it from the model triggers no
            // previously attached change listener.
            binding.cbCouponSelect.setOnCheckedChangeListener(null)
            binding.cbCouponSelect.isChecked = item.isSelected
            binding.cbCouponSelect.setOnClickListener { onSelectChecked(binding, item) }
            ClickUtils.applySingleDebouncing(binding.root) { onCardClick(item) }
            binding.layoutCouponTop.setBackgroundResource(
                if (isStudyTour)
                    R.drawable.gradient_coupon_for_education_tour_top
                else
                    R.drawable.shape_solid_white_top_r12
            )
        }
    }

    /**
     * Hides the checkbox and reason row, anchors the name to the card's end and the expiry to the
     * action button's start, and then styles the card by mode.
     */
    private fun applyStatusStyle(
        binding: ViewCouponForEducationTourBinding,
        isStudyTour: Boolean
    ) {
        binding.cbCouponSelect.visibility = View.GONE
        binding.layoutUnusableReason.visibility = View.GONE
        ConstraintSet().apply {
            clone(binding.layoutCouponContent)
            clear(binding.tvCouponName.id, ConstraintSet.END)
            connect(
                binding.tvCouponName.id,
                ConstraintSet.END,
                binding.layoutCouponContent.id,
                ConstraintSet.END
            )
            connect(
                binding.tvCouponValidTime.id,
                ConstraintSet.END,
                binding.tvCouponAction.id,
                ConstraintSet.START
            )
            applyTo(binding.layoutCouponContent)
        }
        val learn = "去使用"
        val used = "已使用"
        // Modes 0 and 1 keep the price colours and normal decoration and differ only in the hidden
        // action button's label and style. Any other mode shows the expired mark, greys the
        // amount, sign and condition with overtimeColor, and uses the disabled decoration and top
        // background.
        when (mode) {
            0 -> {
                binding.couponExpiredMark.visibility = View.GONE
                binding.tvCouponAction.text = learn
                binding.tvCouponAction.visibility = View.GONE
                binding.tvCouponAction.setBackgroundResource(R.drawable.ripple_tvbutton_blue_r17)
                binding.tvCouponAction.setTextColor(getColor(R.color.white))
                binding.tvCouponDiscount.setTextColor(priceColor)
                binding.tvSign.setTextColor(priceColor)
                binding.tvCouponCondition.setTextColor(titleColor)
                binding.ivCouponTopDecoration.setImageResource(R.drawable.icon_coupon_for_education_tour_decoration)
                binding.layoutCouponTop.setBackgroundResource(
                    if (isStudyTour) R.drawable.gradient_coupon_for_education_tour_top
                    else R.drawable.shape_solid_white_top_r12
                )
            }

            1 -> {
                binding.couponExpiredMark.visibility = View.GONE
                binding.tvCouponAction.text = used
                binding.tvCouponAction.visibility = View.GONE
                binding.tvCouponAction.setBackgroundResource(R.drawable.shape_border_0_5_theme_r18)
                binding.tvCouponAction.setTextColor(getColor(R.color.color_theme))
                binding.tvCouponAction.alpha = 0.5f
                binding.tvCouponDiscount.setTextColor(priceColor)
                binding.tvSign.setTextColor(priceColor)
                binding.tvCouponCondition.setTextColor(titleColor)
                binding.ivCouponTopDecoration.setImageResource(R.drawable.icon_coupon_for_education_tour_decoration)
                binding.layoutCouponTop.setBackgroundResource(
                    if (isStudyTour) R.drawable.gradient_coupon_for_education_tour_top
                    else R.drawable.shape_solid_white_top_r12
                )
            }

            else -> {
                binding.couponExpiredMark.visibility = View.VISIBLE
                binding.tvCouponAction.visibility = View.GONE
                binding.tvCouponDiscount.setTextColor(overtimeColor)
                binding.tvSign.setTextColor(overtimeColor)
                binding.tvCouponCondition.setTextColor(overtimeColor)

                binding.ivCouponTopDecoration.setImageResource(R.drawable.icon_coupon_for_education_tour_disabled_decoration)
                binding.layoutCouponTop.setBackgroundResource(R.drawable.gradient_coupon_for_education_tour_disabled_top)
            }
        }
    }

    /**
     * Restores the checkbox to the model value, undoing the toggle this click just made, and asks
     * the listener for the opposite state. The box only flips once the beans are updated and the
     * row is rebound.
     */
    private fun onSelectChecked(
        binding: ViewCouponForEducationTourBinding,
        item: DiscountBean,
    ) {
        binding.cbCouponSelect.isChecked = item.isSelected
        listener?.onSelectChanged(item, !item.isSelected)

    }

    /**
     * A card tap sends the same request as the checkbox: the inverse of the current isSelected.
     */
    private fun onCardClick(item: DiscountBean) {
        listener?.onSelectChanged(item, !item.isSelected)
    }

    /**
     * Passes the adapter's mode along with the item, so the listener knows which mode the row was
     * displayed in.
     */
    private fun onEditClick(item: DiscountBean) {
        listener?.onItemClick(mode, item)
    }

    /**
     * Plain substring match on the name; a null name never matches.
     */
    private fun isStudyTourCoupon(name: String?): Boolean {
        return name.orEmpty().contains("研学")
    }

    /**
     * resetSelection and applySelection both delegate to refreshSelection; a null or empty uuid
     * clears every selection.
     */
    fun resetSelection(selectedUuid: String?) {
        refreshSelection(selectedUuid)
    }

    fun applySelection(selectedUuid: String?) {
        refreshSelection(selectedUuid)
    }

    private fun refreshSelection(selectedUuid: String?) {
        // Adapters without selection, and mode 0, leave the beans and the cache untouched.
        if (!selectable || mode == 0) return
        // The beans' isSelected flags are changed in place. For example, moving the selection from
        // row 2 to row 5 returns [2, 5], so only those two rows rebind.
        val changed = CouponSelectionState.updateSelection(data, selectedUuid)
        // Re-read from the beans, so the cache becomes null when selectedUuid matches no coupon.
        selectedCouponUuid = CouponSelectionState.findSelectedUuid(data)
        // Only rebind the items whose selection actually changed
        changed.forEach { index ->
            notifyItemChanged(index)
        }
    }
    /**
     * Reflects the last init or refresh, not later direct edits to the beans.
     */
    fun getSelectedUuid(): String? = selectedCouponUuid

    /**
     * onItemClick comes from the action button; onSelectChanged carries the requested new checked
     * state, not the current one.
     */
    interface OnItemClickListener {
        fun onItemClick(mode: Int, item: DiscountBean)
        fun onSelectChanged(item: DiscountBean, isChecked: Boolean)
    }
}
