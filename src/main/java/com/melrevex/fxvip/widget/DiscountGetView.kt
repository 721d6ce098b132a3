/*
 * Shows one coupon card whose layout is picked once, at construction, from a styled attribute, and
 * then filled from a DiscountBean. init reads dgvLayoutStyle, and inflateLayout inflates the
 * matching layout into this LinearLayout and binds it. All later methods go through binding.
 * bindData fills the price, the texts and the acquired state. toggleExpand switches between
 * collapsed and expanded states, each with its own arrow icon, description visibility and sizes.
 * The other open methods let callers or subclasses show or hide single parts and attach click
 * listeners.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.databinding.ViewGetDiscountLayoutBinding
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.MyUtils

open class DiscountGetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set only in init, so a different layout style needs a new view.
     */
    private val layoutStyle: Int

    /**
     * False means collapsed: the description is hidden and the arrow points down. Only
     * toggleExpand changes it.
     */
    private var expanded = false

    private lateinit var binding: ViewGetDiscountLayoutBinding
    // Declared for DiscountGetView_ViewBinding; the view binds through binding and runs no ButterKnife.bind, so these stay null.
    @JvmField var mTvCurPrice: TextView? = null
    @JvmField var mTvLeftTipView: TextView? = null
    @JvmField var mTvTitle: TextView? = null
    @JvmField var mTvSubTitle: TextView? = null
    @JvmField var mTvRange: TextView? = null
    @JvmField var mTvClickGet: TextView? = null
    @JvmField var mIvHasGet: ImageView? = null
    @JvmField var mTvExtraContent: TextView? = null
    @JvmField var mIvArrow: ImageView? = null
    @JvmField var mClickBottomView: View? = null
    @JvmField var mIvCheck: ImageView? = null
    @JvmField var mRightClickView: View? = null
    @JvmField var mTvDiscount: View? = null
    @JvmField var mTvY: View? = null
    @JvmField var mLeftViewGroup: ConstraintLayout? = null
    @JvmField var mYViewGroup: ConstraintLayout? = null

    private var bean: DiscountBean? = null

    init {
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.DiscountGetView, defStyleAttr, 0)
        // The dgvLayoutStyle attribute selects the layout. A value of 1 picks red and
        // 2 picks red hollow. Anything else, including an unset attribute (0), picks the plain
        // layout.
        layoutStyle = array.getInt(R.styleable.DiscountGetView_dgvLayoutStyle, 0)
        array.recycle()

        inflateLayout()
    }

    private fun inflateLayout() {
        val layoutId = when (layoutStyle) {
            1 -> {
                R.layout.view_get_discount_layout_red
            }
            2 -> {
                R.layout.view_get_discount_layout_red_hollow
            }
            else -> {
                R.layout.view_get_discount_layout
            }
        }
        // attachToRoot is false, so the inflated root is returned and added by hand.
        // ViewGetDiscountLayoutBinding.bind then serves all three layouts, so each one must
        // contain the ids that binding looks up.
        val layout =
            LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(layout)
        binding = ViewGetDiscountLayoutBinding.bind(layout)

        binding.rightBottomLayout.setOnClickListener {
            toggleExpand(it)
        }
    }

    /**
     * The view argument is never read. When expanded, the left container grows from 98 to 103 dp
     * and the description's top margin moves from 96 to 99 dp. dip2px turns these into pixels for
     * the screen density.
     */
    fun toggleExpand(view: View) {
        if (expanded) {
            binding.arrowIcon.setImageResource(R.mipmap.ic_down)
            binding.extraContentText.visibility = View.GONE

            expanded = false
        } else {
            binding.arrowIcon.setImageResource(R.mipmap.ic_up)
            binding.extraContentText.visibility = View.VISIBLE

            expanded = true
        }

        // 更新样式
        (binding.leftContainer.layoutParams as ConstraintLayout.LayoutParams).let {
            it.height =
                if (expanded) DisplayUtil.dip2px(context, 103f) else DisplayUtil.dip2px(context, 98f)
            // Reassigning layoutParams makes the view request a new layout; changing the fields
            // alone would not.
            binding.leftContainer.layoutParams = it
        }

        (binding.extraContentText.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topMargin = if (expanded) DisplayUtil
                .dip2px(context, 99f) else DisplayUtil.dip2px(context, 96f)
            binding.extraContentText.layoutParams = it
        }
    }

    /**
     * Short price text gets 32 sp with a 25 dp top margin on yContainer, and longer text gets 21
     * sp with 27 dp.
     */
    private fun adjustTitleSize(shortText: Boolean) {
        (binding.yContainer.layoutParams as ConstraintLayout.LayoutParams).let {
            if (shortText) {
                binding.timeCurPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                it.topMargin = DisplayUtil.dip2px(context, 25f)
            } else {
                binding.timeCurPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                it.topMargin = DisplayUtil.dip2px(context, 27f)
            }
            binding.yContainer.layoutParams = it
        }
    }

    /**
     * Reflects whichever of updateAcquireState or setBadgeVisible ran last.
     */
    open fun isTagVisible() = binding.hasGetIcon.visibility == View.VISIBLE

    /**
     * Only mold 1 (currency) and mold 2 (discount) set the price text and the unit labels. Any
     * other mold keeps the price and unit views as they were, while the remaining texts and the
     * acquired state are still updated.
     */
    open fun bindData(bean: DiscountBean) {
        this.bean = bean
        val mold = bean.mold
        if (1 == mold) {
            //1:人民币
            binding.timeCurPriceText.text = MyUtils.formatFenAsYuan(bean.amount.toString())
            binding.discountText.visibility = View.GONE
            binding.rmbText.visibility = View.VISIBLE
            // A formatted price of at most four characters, such as "9.90", keeps the large size;
            // "19.90" has five and gets the smaller one.
            adjustTitleSize(binding.timeCurPriceText.text.length <= 4)
        } else if (2 == mold) {
            //2:折扣
            val tem = bean.discount
            // The value is read in tenths: 85 shows as "8.5" and 90 as "9.0". Zero is
            // special-cased to "0" instead of "0.0".
            binding.timeCurPriceText.text = if (tem == 0) "0" else (tem.toDouble() / 10).toString()
            binding.discountText.visibility = View.VISIBLE
            binding.rmbText.visibility = View.GONE
            adjustTitleSize(true)
        }
        binding.timeCurPriceText.paint.isFakeBoldText = true
        binding.leftTipText.text = bean.mini_amount_display
        binding.titleText.text = bean.name
        binding.subTitleText.text = bean.usage_time_display
        binding.extraContentText.text = bean.description

        // This overrides any earlier setBadgeVisible or setDividerVisible call on the same two
        // views.
        updateAcquireState(bean.isAcquire)
    }

    open fun setCornerVisible(visible: Boolean) {
        binding.discountCheckIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setBadgeVisible(visible: Boolean) {
        binding.hasGetIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Controls the same click-to-get text as updateAcquireState, so a later bindData can undo it.
     */
    open fun setDividerVisible(visible: Boolean) {
        binding.clickGetText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Always leaves exactly one of the click-to-get text and the acquired badge visible.
     */
    open fun updateAcquireState(acquire: Boolean) {
        if (acquire) {
            binding.clickGetText.visibility = View.GONE
            binding.hasGetIcon.visibility = View.VISIBLE
        } else {
            binding.clickGetText.visibility = View.VISIBLE
            binding.hasGetIcon.visibility = View.GONE
        }
    }

    /**
     * Passing null removes any listener set before.
     */
    open fun setAcquireClick(listener: OnClickListener?) {
        binding.clickGetText.setOnClickListener(listener)
    }

    open fun setRightClick(listener: OnClickListener?) {
        binding.rightContainer.setOnClickListener(listener)
    }
}
