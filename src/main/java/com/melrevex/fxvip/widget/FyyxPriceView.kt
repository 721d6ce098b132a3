/*
 * Lays out one price row: an optional label, the main price, an optional rise text and an optional
 * struck-through price, placed left to right in that order. onMeasure first measures the label and
 * struck price at their natural widths. It then measures the price and, when the width is fixed
 * and the extras do not fit, shrinks the price and rise fonts step by step; after that it drops
 * the struck price, squeezes the label or hides both. Two flags carry hiding done by measuring
 * into the next pass, which counts those texts again and shows them if they now fit. onLayout
 * hangs every child off the price baseline, and both bind methods reset visibility and flags
 * before requestLayout.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.melrevex.common.ext.getDimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getFont
import com.melrevex.fxvip.utils.extensions.setPriceStatusLabel
import com.melrevex.fxvip.utils.extensions.setProductPrice
import kotlin.math.max

/**
 * Children are created in code and added in a fixed order; attrs and defStyle are only passed on
 * to ViewGroup.
 */
class FyyxPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * Each child is built once in init; onMeasure and onLayout address these fields directly,
     * never by child index.
     */
    private val priceText: TextView
    private val riseText: TextView
    private val labelText: TextView
    private val strikeThruText: StrikeThruTextView

    /**
     * These are the starting font sizes for every measure pass. The shrink loop copies them into
     * locals, so a smaller size found in one pass is not kept into the next; the bind methods
     * overwrite them.
     */
    private var priceTextSize = getDimenPx(R.dimen.dp_20).toFloat()
    private var secondaryTextSize = getDimenPx(R.dimen.dp_12).toFloat()

    /**
     * Both gaps are zero, so the label sits flush against the price and the rise text flush after
     * it; onLayout does not add riseGap at all.
     */
    private val labelGap = 0
    private val riseGap = 0
    /**
     * Used by onMeasure as the narrowest room the label may be squeezed into before the label and
     * struck price are both hidden.
     */
    private val minPriceWidth = getDimenPx(R.dimen.dp_20)
    /**
     * Added only in front of the struck price in layout, and also counted in the width sums of
     * onMeasure.
     */
    private val strikeGap = getDimenPx(R.dimen.dp_2)

    // Auxiliary texts hidden by the last measure for lack of room; the next measure counts them in
    // and shows them again if they fit.
    private var labelHiddenByMeasure = false
    private var strikeHiddenByMeasure = false

    // 主价格自动缩小字号的下限与步长
    private val minPriceTextSize = getDimenPx(R.dimen.dp_14).toFloat()
    /**
     * If these resolve to 20, 14 and 1 px and the start size is the default, an over-full fixed
     * width tries sizes 20, 19 … 14, so each pass measures the price at most seven times.
     */
    private val shrinkStep = getDimenPx(R.dimen.dp_1).toFloat()

    init {
        priceText = TextView(context).apply {
            id = R.id.tv_price

            // 价格基本样式
            TextViewCompat.setTextAppearance(this, R.style.home_normal_course_price_style)
            ellipsize = TextUtils.TruncateAt.END
            typeface = getFont(R.font.harmonyos_sans_sc_number_medium)
            gravity = Gravity.BOTTOM or Gravity.START
            includeFontPadding = false
            maxLines = 1
            // The bind methods replace this with their own minimum height.
            minHeight = getDimenPx(R.dimen.dp_28)
            setTextColor(getColor(R.color.color_price_red))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.dp_20).toFloat())
        }

        riseText = TextView(context).apply {
            id = R.id.tv_price_rise
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.BOTTOM or Gravity.START
            includeFontPadding = false
            maxLines = 1
            setTextColor(getColor(R.color.color_price_red))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.dp_12).toFloat())
            // The text is fixed here; only bindPrice toggles its visibility, based on
            // price.isRise.
            text = "起"
            visibility = GONE
        }

        labelText = TextView(context).apply {
            id = R.id.tv_price_label
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.BOTTOM or Gravity.START
            includeFontPadding = false
            maxLines = 1
            setTextColor(getColor(R.color.color_price_red))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.dp_12).toFloat())
        }

        strikeThruText = StrikeThruTextView(context).apply {
            id = R.id.tv_strikethrough_price
            ellipsize = TextUtils.TruncateAt.END
            typeface = getFont(R.font.harmonyos_sans_sc_number_regular)
            setTextColor(getColor(R.color.color_text))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPx(R.dimen.dp_12).toFloat())
            // Stays hidden until a bind call supplies a non-blank struck price.
            visibility = View.GONE
        }

        addView(priceText)
        addView(riseText)
        addView(labelText)
        addView(strikeThruText)

        // isInEditMode is true only in the layout editor preview, where these sample values give
        // the row something to draw.
        if (isInEditMode) {
            priceText.text = "¥ 19999.00"
            labelText.text = "活动价"
            strikeThruText.text = "21000.00"
            strikeThruText.mStrikeThru = true
            strikeThruText.visibility = View.VISIBLE
        }
    }

    /**
     * 标签、主价格、“起”与划线价依次水平排列，主价格贴底，其余文字与主价格基线对齐。
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, rr: Int, bb: Int) {
        // x is the running left edge; each placed child advances it by its measured width plus its
        // gap.
        var x = paddingLeft
        // h is the y of the content bottom, the view height minus bottom padding; the price's
        // bottom edge goes there.
        val h = bb - t - paddingBottom

        // 以主文本基线为锚点
        if (priceText.visibility == VISIBLE) {
            // Only reached when the price is visible; otherwise no child is laid out in this pass
            // and each keeps its earlier bounds.
            val priceTop = h - priceText.measuredHeight
            // textY is the price baseline in this view's coordinates. With height 40, no bottom
            // padding, a price 28 tall and baseline 22, priceTop is 12 and textY is 34; a label
            // with baseline 10 then gets top 24.
            val textY = priceTop + priceText.baseline
            if (labelText.visibility == VISIBLE) {
                val labelWidth = labelText.measuredWidth
                val yTop = textY - labelText.baseline
                labelText.layout(x, yTop, x + labelWidth, yTop + labelText.measuredHeight)
                x += labelWidth + labelGap
            }
            val priceWidth = priceText.measuredWidth
            priceText.layout(x, priceTop, x + priceWidth, priceTop + priceText.measuredHeight)
            x += priceWidth

            if (riseText.visibility == VISIBLE) {
                val w = riseText.measuredWidth
                val yTop = textY - riseText.baseline
                riseText.layout(x, yTop, x + w, yTop + riseText.measuredHeight)
                x += w
            }

            // 放在主文本右侧，基线对齐
            if (strikeThruText.visibility == VISIBLE) {
                // The gap appears only before the struck price, matching usedStrikeGap in
                // onMeasure.
                x += strikeGap
                val w = strikeThruText.measuredWidth
                val yTop = textY - strikeThruText.baseline
                strikeThruText.layout(x, yTop, x + w, yTop + strikeThruText.measuredHeight)
            }
        }
    }

    /**
     * Works in three stages: measure the extras unbounded, fit the price block by shrinking its
     * font, then share the leftover room among the extras. The width is that content sum plus
     * padding, while the height follows the height mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Snapshots and clears the hide flags: this pass decides afresh, and the snapshot lets
        // texts hidden last time still count as present.
        val labelWasHidden = labelHiddenByMeasure
        val strikeWasHidden = strikeHiddenByMeasure
        labelHiddenByMeasure = false
        strikeHiddenByMeasure = false

        val contentWidth = specWidth - paddingLeft - paddingRight
        // Negative content width is clamped to 0. Shrinking and dropping below run only in EXACTLY
        // mode, so in other modes safeMax feeds values that are never used.
        val safeMax = if (contentWidth > 0) contentWidth else 0

        // 根据 text 是否为空，判断是否需要测量
        val priceTextExists =
            priceText.visibility == VISIBLE && !priceText.text.isNullOrBlank()
        val priceRiseTextExists =
            riseText.visibility == VISIBLE && !riseText.text.isNullOrBlank()
        val labelTextExists =
            (labelText.visibility == VISIBLE || labelWasHidden) && !labelText.text.isNullOrBlank()
        val strikeThruTextExists =
            (strikeThruText.visibility == VISIBLE || strikeWasHidden) && !strikeThruText.text.isNullOrBlank()

        // 先测量辅助文字
        var labelWidth = 0
        var strikeWidth = 0
        var maxHeight = 0
        // UNSPECIFIED specs give labelWidth and strikeWidth the full, unwrapped text widths.
        if (labelTextExists) {
            measureChild(
                labelText,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            labelWidth = labelText.measuredWidth
            maxHeight = max(maxHeight, labelText.measuredHeight)
        }
        if (strikeThruTextExists) {
            measureChild(
                strikeThruText,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            strikeWidth = strikeThruText.measuredWidth
            maxHeight = max(maxHeight, strikeThruText.measuredHeight)
        }

        var textSize = priceTextSize
        var textSize2 = secondaryTextSize
        var priceWidth = 0

        // 宽度固定且放不下辅助文字时，逐步缩小主价格字号
        while (true) {
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            riseText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize2)
            measureChild(
                priceText,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            priceWidth = priceText.measuredWidth
            var riseWidth = 0
            if (priceRiseTextExists) {
                measureChild(
                    riseText,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                riseWidth = riseText.measuredWidth
            }
            // maxHeight only grows, so a taller measure taken at an earlier, larger size stays in
            // the final height.
            maxHeight = max(
                maxHeight,
                max(priceText.measuredHeight, if (priceRiseTextExists) riseText.measuredHeight else 0)
            )

            val totalWidth =
                priceWidth + riseWidth +
                if (priceRiseTextExists) riseGap else 0


            val remain = safeMax - totalWidth
            // When both extras are present this counts one strikeGap between them and another
            // between them and the price.
            val requiredAux =
                (if (labelTextExists) labelWidth else 0) +
                        (if (strikeThruTextExists) strikeWidth else 0) +
                        (if (labelTextExists && strikeThruTextExists) strikeGap else 0) +
                        (if ((labelTextExists || strikeThruTextExists) && priceTextExists) strikeGap else 0)
            // Example with a fixed 200 px content width, a price 170 px wide, a 30 px label and no
            // rise or struck price: requiredAux is 30 plus one strikeGap against a remain of 30,
            // so the size steps down until the price narrows enough or the floor is reached.
            if (specWidthMode == MeasureSpec.EXACTLY && remain < requiredAux && textSize > minPriceTextSize) {
                textSize -= shrinkStep
                textSize2 -= shrinkStep
                continue
            }
            break
        }

        // 最终布局分配
        val hasPriceRise = priceRiseTextExists
        val priceBlockWidth = priceWidth +
                (if (hasPriceRise) riseText.measuredWidth else 0) +
                (if (hasPriceRise) riseGap else 0)
        // availableRaw is the room left beside the final price block and goes negative when the
        // price alone overflows; a negative value always ends in the branch that hides both
        // extras.
        val availableRaw = safeMax - priceBlockWidth
        val usedLabelGap = if (labelTextExists) labelGap else 0
        val usedStrikeGap = if (strikeThruTextExists) strikeGap else 0
        val totalDesired = labelWidth + strikeWidth + usedLabelGap + usedStrikeGap

        val finalLabelWidth: Int
        if (labelTextExists || strikeThruTextExists) {
            // 宽度由外部确定且空间不足时，需要取舍辅助文字
            if (specWidthMode == MeasureSpec.EXACTLY && availableRaw < totalDesired) {
                // The cases are tried in order: keep the label whole and drop the struck price,
                // hide both when the room is under minPriceWidth, or squeeze the label. With
                // availableRaw 50, strikeGap 2, a 40 px label and a 30 px struck price,
                // totalDesired is 72, and since 50 ≥ 40 only the struck price goes. A 60 px label
                // would instead be squeezed to 50, and 15 px of room hides both.
                if (availableRaw >= labelWidth + usedLabelGap) {
                    finalLabelWidth = if (labelTextExists) labelWidth else 0
                    // GONE set here lasts until a later measure finds room for the text again.
                    strikeThruText.visibility = GONE // 舍弃划线价
                    // The flag is set only if the text was present, so a blank struck price is
                    // never forced back to VISIBLE later.
                    strikeHiddenByMeasure = strikeThruTextExists
                    strikeWidth = 0
                } else if (availableRaw < minPriceWidth + usedLabelGap) {
                    labelText.visibility = GONE
                    strikeThruText.visibility = GONE
                    labelHiddenByMeasure = labelTextExists
                    strikeHiddenByMeasure = strikeThruTextExists
                    finalLabelWidth = 0
                    strikeWidth = 0
                } else {
                    // 标签压缩到剩余宽度
                    finalLabelWidth = if (labelTextExists) availableRaw - usedLabelGap else 0
                    strikeThruText.visibility = GONE // 舍弃划线价
                    strikeHiddenByMeasure = strikeThruTextExists
                    strikeWidth = 0
                }
            } else {
                // When there is enough room or the width is not fixed, both extras keep their
                // natural widths.
                finalLabelWidth = if (labelTextExists) labelWidth else 0
                strikeWidth = if (strikeThruTextExists) strikeWidth else 0
            }
        } else {
            finalLabelWidth = 0
            strikeWidth = 0
        }
        // Shown again only when this pass found room, so a pass that hides them again changes nothing.
        if (labelWasHidden && !labelHiddenByMeasure) labelText.visibility = VISIBLE
        if (strikeWasHidden && !strikeHiddenByMeasure) strikeThruText.visibility = VISIBLE

        // Remeasures the label at exactly its allotted width so its END ellipsis can truncate it;
        // this also runs, with width 0, when the label was just hidden.
        if (labelTextExists && finalLabelWidth != labelWidth) {
            measureChild(
                labelText,
                MeasureSpec.makeMeasureSpec(finalLabelWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            maxHeight = max(maxHeight, labelText.measuredHeight)
        }

        val totalHeight = maxHeight + paddingTop + paddingBottom
        // AT_MOST caps the content height, EXACTLY takes the spec height and UNSPECIFIED uses the
        // content height.
        val measuredHeight = when (specHeightMode) {
            MeasureSpec.AT_MOST -> minOf(totalHeight, specHeight)
            MeasureSpec.EXACTLY -> specHeight
            else -> totalHeight
        }
        // Gaps are added only for extras that kept a width, and the sum is not capped to
        // specWidth.
        val totalWidth = priceBlockWidth +
                finalLabelWidth +
                strikeWidth +
                (if (finalLabelWidth > 0) usedLabelGap else 0) +
                (if (strikeWidth > 0) usedStrikeGap else 0) +
                paddingLeft + paddingRight
        setMeasuredDimension(totalWidth, measuredHeight)
    }

    // 绑定到 UI Bean
    fun bindPrice(
        price: ProductPriceUIBean,
        priceTextSize: Int = getDimenPx(R.dimen.dp_20),
        priceTextMinHeight: Int = getDimenPx(R.dimen.dp_28),
        secondaryTextSize: Int = getDimenPx(R.dimen.dp_14),
    ) {
        // The stored sizes become the start of the next shrink loop. The secondary default here is
        // dp_14, while the field starts at dp_12.
        priceTextSize.let { this@FyyxPriceView.priceTextSize = it.toFloat() }
        secondaryTextSize.let { this@FyyxPriceView.secondaryTextSize = it.toFloat() }
        // Clears visibility and hide flags first, so state left by an earlier measure or bind does
        // not carry over; the lines below hide each extra again if its new text is blank.
        labelText.visibility = VISIBLE
        strikeThruText.visibility = VISIBLE
        labelHiddenByMeasure = false
        strikeHiddenByMeasure = false

        // 设置主价格字号
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@FyyxPriceView.priceTextSize)
        priceText.setProductPrice(price, secondaryTextSize)
        priceText.minHeight = priceTextMinHeight
        riseText.visibility = if (price.isRise) VISIBLE else GONE

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this@FyyxPriceView.secondaryTextSize)
        labelText.setPriceStatusLabel(bean = price)
        // Visibility follows whatever text setPriceStatusLabel left on the label.
        labelText.visibility = if (labelText.text.isNullOrBlank()) GONE else VISIBLE
        // 划线价
        strikeThruText.text = "¥ ${MyUtils.formatFenAsYuan(price.strikePrice)}"
        strikeThruText.mStrikeThru = true
        strikeThruText.visibility =
            if (price.strikePrice.isNullOrBlank()) GONE else VISIBLE
        // The measure this triggers may still drop extras made visible here.
        requestLayout()
    }

    fun bindPriceText(
        price: String,
        priceTextSize: Float,
        priceTextMinHeight: Float,
        labelString: String? = null,
        secondaryTextSize: Float,
        strikeThruString: String? = null,
    ) {
        // Only the price size is stored. The secondary size goes straight to the label, so the
        // rise text keeps its earlier size and visibility and the struck price keeps its font
        // size.
        this@FyyxPriceView.priceTextSize = priceTextSize.toFloat()
        labelText.visibility = VISIBLE
        strikeThruText.visibility = VISIBLE
        labelHiddenByMeasure = false
        strikeHiddenByMeasure = false

        // 设置主价格字号
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        priceText.text = price
        // The minimum height is truncated to whole pixels by toInt.
        priceText.minHeight = priceTextMinHeight.toInt()

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
        labelText.text = labelString
        labelText.visibility = if (labelString.isNullOrBlank()) GONE else VISIBLE
        // 划线价
        strikeThruText.text = strikeThruString
        strikeThruText.mStrikeThru = true
        strikeThruText.visibility =
            if (strikeThruString.isNullOrBlank()) GONE else VISIBLE
        requestLayout()
    }
}
