/*
 * Draws one row of price text in a ViewGroup that builds its own six children: a coupon badge, a
 * leading label, the price, a rise marker, a price label and a struck-through price. One of the
 * three bind methods fills the children and sets their visibility, then calls requestLayout.
 * onMeasure adds up widths from left to right and shrinks the price text to fit an exact width. If
 * the row still does not fit, it drops the struck-through price and then shortens or hides the
 * price label. onLayout then places the visible children along the price baseline, using the
 * measured sizes and the visibility that onMeasure may have changed.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.melrevex.common.ext.dimenPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.PriceViewConfig
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.utils.MyUtils
import com.melrevex.fxvip.utils.extensions.getColor
import com.melrevex.fxvip.utils.extensions.getFont
import com.melrevex.fxvip.utils.extensions.setPriceStatusLabel
import com.melrevex.fxvip.utils.extensions.setProductPrice
import kotlin.math.max

class NormalPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Extra gap after the leading label, in pixels. onMeasure and onLayout add it only when the
     * price has text. bindPrice resets it to 0, while the other two binds take it from their
     * arguments.
     */
    private var leadingLabelSpacing = 0
    /**
     * When true and the leading label is shown, onLayout centres the badge on the leading label.
     * Otherwise it places the badge from the price baseline.
     */
    private var alignBadgeToLabelCenter = false

    /**
     * This is not a width for the price view. onMeasure uses it only as a threshold: if the room
     * left is below this value plus the label gap, it hides the price label.
     */
    private var priceMinWidth = dimenPx(R.dimen.dp_20)
    private var childSpacing = dimenPx(R.dimen.dp_4)
    /**
     * labelSpacing comes before the price label when the rise marker is shown. Otherwise
     * gapSpacing is used, and gapSpacing is also the gap before the rise marker.
     */
    private var labelSpacing = dimenPx(R.dimen.dp_6)
    private var gapSpacing = dimenPx(R.dimen.dp_2)

    /**
     * Starting sizes for each measure pass. The shrink loop in onMeasure works on local copies and
     * never writes back, so every pass restarts from these full sizes.
     */
    private var priceTextSize = dimenPx(R.dimen.dp_20).toFloat()
    private var signTextSize = dimenPx(R.dimen.dp_12).toFloat()
    /**
     * The shrink loop stops once the price size is at or below minPriceTextSize, lowering it by
     * textSizeStep on each pass.
     */
    private var minPriceTextSize = dimenPx(R.dimen.dp_14).toFloat()
    private var textSizeStep = dimenPx(R.dimen.dp_1).toFloat()
    /**
     * Applied in init and in setLayoutMetrics. bindPriceWithConfig sets the struck-through text
     * size directly without updating this field.
     */
    private var strikeThroughTextSize = dimenPx(R.dimen.dp_12).toFloat()

    /**
     * onMeasure always measures the badge at a fixed dp_17 by dp_13, so FIT_CENTER scales the
     * drawable into that box.
     */
    private val badgeImage = ImageView(context).apply {
        setImageResource(R.drawable.icon_receivable_coupon_badge)
        scaleType = ImageView.ScaleType.FIT_CENTER
        isVisible = false
    }

    /**
     * setLeadingLabel replaces this text size and color on every bind.
     */
    private val leadingLabel = TextView(context).apply {
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.START or Gravity.BOTTOM
        includeFontPadding = false
        maxLines = 1
        setTextColor(getColor(R.color.color_price_red))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_12).toFloat())
        isVisible = false
    }

    /**
     * The style is applied first so that the typeface, color and size set after it win over the
     * style's values. onMeasure then rewrites the text size on every pass.
     */
    private val priceView = TextView(context).apply {
        id = R.id.tv_price
        TextViewCompat.setTextAppearance(this, R.style.home_normal_course_price_style)
        ellipsize = TextUtils.TruncateAt.END
        typeface = getFont(R.font.harmonyos_sans_sc_number_medium)
        gravity = Gravity.START or Gravity.BOTTOM
        includeFontPadding = false
        maxLines = 1
        minHeight = dimenPx(R.dimen.dp_28)
        setTextColor(getColor(R.color.color_price_red))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_20).toFloat())
    }

    /**
     * This view keeps its fixed text. Its visibility comes from the bound price, and onMeasure
     * overwrites its text size with the shrinking sign size.
     */
    private val riseView = TextView(context).apply {
        id = R.id.tv_price_rise
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.START or Gravity.BOTTOM
        includeFontPadding = false
        maxLines = 1
        setTextColor(getColor(R.color.color_price_red))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_12).toFloat())
        text = "起"
        isVisible = false
    }

    /**
     * The binds decide visibility, and onMeasure may hide this label later when the row runs out
     * of room.
     */
    private val priceLabel = TextView(context).apply {
        id = R.id.tv_price_label
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.START or Gravity.BOTTOM
        includeFontPadding = false
        maxLines = 1
        setTextColor(getColor(R.color.color_price_red))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenPx(R.dimen.dp_12).toFloat())
    }

    private val strikeThroughPrice = StrikeThruTextView(context).apply {
        id = R.id.tv_strikethrough_price
        ellipsize = TextUtils.TruncateAt.END
        typeface = getFont(R.font.harmonyos_sans_sc_number_regular)
        setTextColor(getColor(R.color.color_text))
        setTextSize(TypedValue.COMPLEX_UNIT_PX, strikeThroughTextSize)
        isVisible = false
    }

    /**
     * onLayout places every child by explicit coordinates, so the order of addView calls does not
     * change positions.
     */
    init {
        addView(badgeImage)
        addView(leadingLabel)
        addView(priceView)
        addView(riseView)
        addView(priceLabel)
        addView(strikeThroughPrice)

        // Fills sample values so the layout editor preview shows a full row. This branch does not
        // run in the app at runtime.
        if (isInEditMode) {
            priceView.text = "¥ 19999.00"
            priceLabel.text = "活动价"
            strikeThroughPrice.text = "21000.00"
            strikeThroughPrice.mStrikeThru = true
            strikeThroughPrice.isVisible = true
        }
    }

    /**
     * Visibility follows the text: null or blank text hides the leading label. Each bind hides the
     * price label whenever this text is non-blank, so the two never show together.
     */
    private fun setLeadingLabel(text: CharSequence?, textSizePx: Int, textColor: Int) {
        leadingLabel.text = text
        leadingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
        leadingLabel.setTextColor(textColor)
        leadingLabel.isVisible = !text.isNullOrBlank()
    }

    /**
     * Binds a product price with sizes and colors from the arguments. The leading label and the
     * price label both use signSize. This method does not touch childSpacing or the struck-through
     * text size, so values left by bindPriceWithConfig or setLayoutMetrics stay in effect.
     */
    fun bindPrice(
        price: ProductPriceUIBean,
        textSize: Int = dimenPx(R.dimen.dp_20),
        minHeight: Int = dimenPx(R.dimen.dp_28),
        signSize: Int = dimenPx(R.dimen.dp_14),
        priceColor: Int = getColor(R.color.color_price_red),
        strikeColor: Int = getColor(R.color.color_text),
        showBadge: Boolean = false,
        leadingLabelText: CharSequence? = null
    ) {
        badgeImage.isVisible = showBadge
        leadingLabelSpacing = 0
        alignBadgeToLabelCenter = false
        setLeadingLabel(leadingLabelText, signSize, priceColor)
        priceTextSize = textSize.toFloat()
        signTextSize = signSize.toFloat()
        // These forced-visible values undo any hiding that a previous onMeasure did when space ran
        // out. The final visibility is decided further down.
        priceLabel.isVisible = true
        strikeThroughPrice.isVisible = true

        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        priceView.setProductPrice(price, signSize)
        priceView.minHeight = minHeight

        // price.isRise alone decides the rise marker. Whether it actually fits is settled in
        // onMeasure.
        riseView.isVisible = price.isRise

        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, signTextSize)
        priceLabel.setPriceStatusLabel(price)
        // Shown only when no leading label text is given and setPriceStatusLabel produced
        // non-blank text.
        priceLabel.isVisible = leadingLabelText.isNullOrBlank() && !priceLabel.text.isNullOrBlank()

        strikeThroughPrice.text = "¥" + MyUtils.formatFenAsYuan(price.strikePrice)
        strikeThroughPrice.mStrikeThru = true
        // Visibility depends on the raw strikePrice, not on the prefixed text built on the line
        // above.
        strikeThroughPrice.isVisible = !price.strikePrice.isNullOrBlank()

        priceView.setTextColor(priceColor)
        riseView.setTextColor(priceColor)
        priceLabel.setTextColor(priceColor)
        strikeThroughPrice.setTextColor(strikeColor)

        requestLayout()
    }

    /**
     * Takes preformatted strings and sets them as they are, with no currency prefix added. The
     * rise marker is always hidden, and text colors are left as earlier binds set them.
     */
    fun bindSimplePrice(
        price: String,
        textSize: Float,
        minHeight: Float,
        priceLabelText: String? = null,
        labelTextSize: Float,
        strikePrice: String? = null,
        showBadge: Boolean = false,
        leadingLabelText: CharSequence? = null,
        leadingLabelSpacing: Int = 0,
        alignBadgeToLeadingLabelCenter: Boolean = false
    ) {
        badgeImage.isVisible = showBadge
        this.leadingLabelSpacing = leadingLabelSpacing
        this.alignBadgeToLabelCenter = alignBadgeToLeadingLabelCenter
        // The leading label copies whatever color the price view has from earlier binds. That
        // color is read before the price text is replaced.
        setLeadingLabel(leadingLabelText, labelTextSize.toInt(), priceView.currentTextColor)
        priceTextSize = textSize
        signTextSize = labelTextSize
        priceLabel.isVisible = true
        strikeThroughPrice.isVisible = true

        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize)
        priceView.text = price
        priceView.minHeight = minHeight.toInt()

        riseView.isVisible = false

        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, signTextSize)
        priceLabel.text = priceLabelText
        // The same rule as in bindPrice: a non-blank leading label text hides the price label, as
        // does a null or blank priceLabelText.
        priceLabel.isVisible = !(leadingLabelText?.isNotBlank() ?: false) && !priceLabelText.isNullOrBlank()

        strikeThroughPrice.text = strikePrice
        strikeThroughPrice.mStrikeThru = true
        strikeThroughPrice.isVisible = !strikePrice.isNullOrBlank()

        requestLayout()
    }

    /**
     * Takes every size, color and spacing from priceConfig. The price label and leading label use
     * priceLabelTextSize, while signTextSize goes to setProductPrice and, through onMeasure, to
     * the rise marker.
     */
    fun bindPriceWithConfig(
        price: ProductPriceUIBean,
        priceConfig: PriceViewConfig,
        showBadge: Boolean = false,
        leadingLabelText: CharSequence? = null
    ) {
        badgeImage.isVisible = showBadge
        leadingLabelSpacing = priceConfig.leadingLabelPriceSpacing
        alignBadgeToLabelCenter = priceConfig.alignCouponBadgeToLeadingLabelCenter
        setLeadingLabel(leadingLabelText, priceConfig.priceLabelTextSize, priceConfig.priceLabelTextColor)
        priceTextSize = priceConfig.priceTextSize.toFloat()
        signTextSize = priceConfig.signTextSize.toFloat()
        priceLabel.isVisible = true
        strikeThroughPrice.isVisible = true

        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceConfig.priceTextSize.toFloat())
        priceView.setProductPrice(price, priceConfig.signTextSize)
        priceView.minHeight = priceConfig.priceMinHeight

        riseView.isVisible = price.isRise

        priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceConfig.priceLabelTextSize.toFloat())
        priceLabel.setPriceStatusLabel(price)
        priceLabel.isVisible = leadingLabelText.isNullOrBlank() && !priceLabel.text.isNullOrBlank()

        strikeThroughPrice.text = "¥" + MyUtils.formatFenAsYuan(price.strikePrice)
        strikeThroughPrice.mStrikeThru = true
        strikeThroughPrice.isVisible = !price.strikePrice.isNullOrBlank()

        strikeThroughPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceConfig.strikeThroughTextSize.toFloat())

        priceView.setTextColor(priceConfig.priceTextColor)
        riseView.setTextColor(priceConfig.priceTextColor)
        priceLabel.setTextColor(priceConfig.priceLabelTextColor)
        strikeThroughPrice.setTextColor(priceConfig.strikethroughPriceTextColor)
        // childSpacing is the gap before the struck-through price. It stays at this value for
        // later binds and replaces whatever setLayoutMetrics set.
        childSpacing=priceConfig.childSpacing

        requestLayout()
    }

    /**
     * Walks a left cursor across the visible children, bottom-aligning the price view to the
     * content bottom. The other children are then placed from the price baseline, and nothing is
     * placed when priceView is hidden.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        val paddingTop = paddingTop
        val availableBottom = b - t - paddingBottom

        if (priceView.isVisible) {
            val labelHeight = leadingLabel.measuredHeight
            val priceWidth = priceView.measuredWidth
            // The price view sits at the bottom edge of the content area. Its top depends on the
            // height that onMeasure gave it, so a smaller, shrunk font raises the baseline less.
            val priceTop = availableBottom - priceView.measuredHeight
            val priceBaseline = priceTop + priceView.baseline
            val leadingLabelTop = if (leadingLabel.isVisible) {
                // Matches the leading label's baseline to the price baseline and lifts it one
                // pixel. The rise marker and price label get the same offset below.
                priceBaseline - leadingLabel.baseline - 1
            } else {
                0
            }

            if (badgeImage.isVisible) {
                val badgeWidth = badgeImage.measuredWidth
                val badgeHeight = badgeImage.measuredHeight
                // The policy result is clamped to the content area on the next lines.
                // coerceAtLeast keeps the upper bound from falling below paddingTop, so coerceIn
                // never gets an inverted range when the view is shorter than the badge.
                val badgeTop = if (alignBadgeToLabelCenter && leadingLabel.isVisible) {
                    CouponPriceLayoutPolicy.INSTANCE.centerOffset(
                        leadingLabelTop,
                        leadingLabel.measuredHeight,
                        badgeHeight
                    )
                } else {
                    CouponPriceLayoutPolicy.INSTANCE.offsetByDifference(
                        priceBaseline,
                        badgeHeight,
                        dimenPx(R.dimen.dp_0_5)
                    )
                }.coerceIn(
                    paddingTop,
                    (availableBottom - badgeHeight).coerceAtLeast(paddingTop)
                )
                badgeImage.layout(
                    left,
                    badgeTop,
                    left + badgeWidth,
                    badgeTop + badgeHeight
                )
                // The badge gap is fixed at dp_4 here, matching the spacing onMeasure adds when
                // the badge is shown.
                left += badgeWidth + dimenPx(R.dimen.dp_4)
            }

            if (leadingLabel.isVisible) {
                val leadingLabelWidth = leadingLabel.measuredWidth
                leadingLabel.layout(
                    left,
                    leadingLabelTop,
                    left + leadingLabelWidth,
                    leadingLabelTop + labelHeight
                )
                left += leadingLabelWidth
                // Mirrors onMeasure, which counts leadingLabelSpacing only when the price has
                // text.
                if (!priceView.text.isNullOrBlank()) {
                    left += leadingLabelSpacing
                }
            }

            priceView.layout(left, priceTop, left + priceWidth, availableBottom)
            left += priceWidth

            // The rise marker follows the price after gapSpacing, aligned to the price baseline
            // minus one pixel.
            if (riseView.isVisible) {
                left += gapSpacing
                riseView.layout(
                    left,
                    priceBaseline - riseView.baseline - 1,
                    left + riseView.measuredWidth,
                    priceBaseline - riseView.baseline - 1 + riseView.measuredHeight
                )
                left += riseView.measuredWidth
            }

            if (priceLabel.isVisible) {
                // Same choice as priceLabelPadding in onMeasure: labelSpacing after a rise marker,
                // gapSpacing directly after the price.
                left += if (riseView.isVisible) labelSpacing else gapSpacing
                priceLabel.layout(
                    left,
                    priceBaseline - priceLabel.baseline - 1,
                    left + priceLabel.measuredWidth,
                    priceBaseline - priceLabel.baseline - 1 + priceLabel.measuredHeight
                )
                left += priceLabel.measuredWidth
            }

            if (strikeThroughPrice.isVisible) {
                left += childSpacing
                // The struck-through price sits one pixel below baseline alignment, unlike the
                // other labels, which sit one pixel above.
                strikeThroughPrice.layout(
                    left,
                    priceBaseline - strikeThroughPrice.baseline + 1,
                    left + strikeThroughPrice.measuredWidth,
                    priceBaseline - strikeThroughPrice.baseline + 1 + strikeThroughPrice.measuredHeight
                )
            }
        }
    }

    /**
     * Measures the children left to right at their natural width. Under an exact width it first
     * shrinks the price text, then drops or shortens the trailing labels. The visibility changes
     * it makes here persist until the next bind restores them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom
        val contentWidth = (widthSize - paddingHorizontal).coerceAtLeast(0)

        // A child counts only if it is visible and has non-blank text. A visible but empty view
        // adds no width or spacing.
        val hasPrice = priceView.isVisible && !priceView.text.isNullOrBlank()
        val hasBadge = badgeImage.isVisible
        val hasLeadingLabel = leadingLabel.isVisible && !leadingLabel.text.isNullOrBlank()
        val hasRise = riseView.isVisible && !riseView.text.isNullOrBlank()
        val hasPriceLabel = priceLabel.isVisible && !priceLabel.text.isNullOrBlank()
        val hasStrike = strikeThroughPrice.isVisible && !strikeThroughPrice.text.isNullOrBlank()

        var baseWidth = 0
        var maxHeight = 0
        val fixedBadgeWidth = if (hasBadge) dimenPx(R.dimen.dp_17) else 0
        val fixedBadgeHeight = if (hasBadge) dimenPx(R.dimen.dp_13) else 0
        val badgeWidth = if (hasBadge) fixedBadgeWidth else 0
        // The badge gap is counted only when something follows the badge.
        val badgeSpacing = if (hasBadge && (hasLeadingLabel || hasPrice)) dimenPx(R.dimen.dp_4) else 0
        // This local shadows the field, so the leading label spacing counts only when a price
        // follows.
        val leadingLabelSpacing = if (hasLeadingLabel && hasPrice) leadingLabelSpacing else 0
        baseWidth += badgeWidth + badgeSpacing
        if (hasBadge) {
            badgeImage.measure(
                MeasureSpec.makeMeasureSpec(fixedBadgeWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(fixedBadgeHeight, MeasureSpec.EXACTLY)
            )
            maxHeight = fixedBadgeHeight.coerceAtLeast(0)
        }

        if (hasLeadingLabel) {
            // UNSPECIFIED specs give each label its natural single-line width. Any shortening
            // happens later.
            measureChild(leadingLabel, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            baseWidth += leadingLabel.measuredWidth + leadingLabelSpacing
            maxHeight = maxOf(maxHeight, leadingLabel.measuredHeight)
        }

        var priceLabelWidth = 0
        if (hasPriceLabel) {
            measureChild(priceLabel, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            priceLabelWidth = priceLabel.measuredWidth
            maxHeight = max(maxHeight, priceLabel.measuredHeight)
        }

        var strikeWidth = 0
        if (hasStrike) {
            measureChild(strikeThroughPrice, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            strikeWidth = strikeThroughPrice.measuredWidth
            maxHeight = max(maxHeight, strikeThroughPrice.measuredHeight)
        }

        // With an exact width, shrink the price text step by step until it fits or reaches the minimum size
        var currentPriceSize = priceTextSize
        // The rise marker shrinks in step with the price, starting from signTextSize rather than
        // its own text size.
        var currentSignSize = signTextSize
        // Example: a price size of 60, a minimum of 42 and a step of 3 give at most seven passes
        // (60, 57, …, 42). The loop ends as soon as the price fits. Each pass lowers the size by
        // textSizeStep, so a positive step is needed for a non-fitting row to reach the minimum.
        do {
            priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentPriceSize)
            riseView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSignSize)

            measureChild(priceView, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val priceWidth = priceView.measuredWidth

            var riseWidth = 0
            if (hasRise) {
                measureChild(riseView, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                riseWidth = riseView.measuredWidth
            }

            // maxHeight keeps the largest height seen over all passes.
            maxHeight = max(maxHeight, max(priceView.measuredHeight, if (hasRise) riseView.measuredHeight else 0))

            val priceTotalWidth = priceWidth + baseWidth + riseWidth + if (hasRise) gapSpacing else 0
            val remaining = contentWidth - priceTotalWidth
            // The loop exits when there is no exact width to fit, when the price row fits, or when
            // the minimum size is reached. Only then are the price and rise widths added to
            // baseWidth.
            if (widthMode != MeasureSpec.EXACTLY || remaining >= 0 || currentPriceSize <= minPriceTextSize) {
                baseWidth += priceWidth
                baseWidth += riseWidth + if (hasRise) gapSpacing else 0
                break
            }

            currentPriceSize -= textSizeStep
            currentSignSize -= textSizeStep
        } while (true)

        // Drop the strikethrough price and then shorten or hide the price label when space runs out
        val measuredPriceLabelWidth = priceLabelWidth
        // remaining is the room left for the price label and the struck-through price after the
        // price row.
        var remaining = contentWidth - baseWidth
        val priceLabelPadding = if (hasPriceLabel) if (!hasRise) gapSpacing else labelSpacing else 0
        if (hasPriceLabel || hasStrike) {
            // Total extra width needed to show the label and the struck-through price, each with
            // its leading gap.
            val priceLabelAndStrikeWidth = priceLabelWidth + strikeWidth + priceLabelPadding + if (hasStrike) childSpacing else 0
            if (widthMode == MeasureSpec.EXACTLY && remaining < priceLabelAndStrikeWidth) {
                val priceLabelWithGapWidth = priceLabelWidth + if (!hasRise) gapSpacing else labelSpacing
                when {
                    // Example: with remaining 50, a label width of 40 and a gap of 4, 44 fits. The
                    // label keeps its full width and only the struck-through price is dropped.
                    remaining >= priceLabelWithGapWidth -> {
                        priceLabelWidth = if (hasPriceLabel) priceLabelWithGapWidth - (if (!hasRise) gapSpacing else labelSpacing) else 0
                        strikeWidth = 0
                        strikeThroughPrice.isVisible = false
                    }

                    // Example: with priceMinWidth 20 and a gap of 4, a remaining of 20 is below
                    // 24, so the label and the struck-through price are both hidden.
                    remaining < priceMinWidth + (if (!hasRise) gapSpacing else labelSpacing) -> {
                        priceLabelWidth = 0
                        strikeWidth = 0
                        priceLabel.isVisible = false
                        strikeThroughPrice.isVisible = false
                    }

                    else -> {
                        // Example: with remaining 30 and a gap of 4, the label is cut to 26
                        // pixels. The exact re-measure below makes it ellipsize to that width.
                        priceLabelWidth = if (hasPriceLabel) remaining - (if (!hasRise) gapSpacing else labelSpacing) else 0
                        strikeWidth = 0
                        strikeThroughPrice.isVisible = false
                    }
                }
            }
        }

        // Re-measures only when the label width changed, fixing it at the new width.
        if (hasPriceLabel && priceLabelWidth != measuredPriceLabelWidth) {
            measureChild(
                priceLabel,
                MeasureSpec.makeMeasureSpec(priceLabelWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            maxHeight = maxOf(maxHeight, priceLabel.measuredHeight)
        }

        // Gaps are counted only for parts that kept a width. Example: 150 + 40 + 4 = 194 when the
        // label stays and the struck-through price is dropped.
        val finalWidth = baseWidth + priceLabelWidth + strikeWidth +
            (if (priceLabelWidth > 0) priceLabelPadding else 0) +
            (if (strikeWidth > 0) childSpacing else 0)

        val finalHeight = maxHeight + paddingVertical
        // An exact height is used as given, and AT_MOST clamps the content height to the limit.
        // Width is always the computed content width plus padding, even under an exact spec.
        setMeasuredDimension(
            finalWidth + paddingHorizontal,
            when (heightMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> finalHeight.coerceAtMost(heightSize)
                else -> finalHeight
            }
        )
    }

    /**
     * Replaces the spacing and size limits used by onMeasure and applies the struck-through text
     * size at once. The price and sign sizes are not touched, because they come from the binds.
     */
    internal fun setLayoutMetrics(metrics: LayoutMetrics) {
        priceMinWidth = metrics.getPriceMinWidth()
        childSpacing = metrics.getChildSpacing()
        labelSpacing = metrics.getLabelSpacing()
        gapSpacing = metrics.getGapSpacing()
        minPriceTextSize = metrics.getMinPriceTextSize()
        textSizeStep = metrics.getTextSizeStep()
        strikeThroughTextSize = metrics.getStrikeThroughTextSize()
        strikeThroughPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, strikeThroughTextSize)
        requestLayout()
    }

    /**
     * Immutable holder of the values that setLayoutMetrics copies into the view. Each getter
     * returns its constructor argument unchanged.
     */
    class LayoutMetrics(
        private val priceMinWidth: Int,
        private val childSpacing: Int,
        private val labelSpacing: Int,
        private val gapSpacing: Int,
        private val minPriceTextSize: Float,
        private val textSizeStep: Float,
        private val strikeThroughTextSize: Float
    ) {
        fun getPriceMinWidth(): Int = priceMinWidth
        fun getChildSpacing(): Int = childSpacing
        fun getLabelSpacing(): Int = labelSpacing
        fun getGapSpacing(): Int = gapSpacing
        fun getMinPriceTextSize(): Float = minPriceTextSize
        fun getTextSizeStep(): Float = textSizeStep
        fun getStrikeThroughTextSize(): Float = strikeThroughTextSize
    }
}
