/*
 * Builds the styled or plain text that TextViews and a LinearLayout show for prices, discounts,
 * update notes, course buttons, exam province/year and gender labels, and also measures and checks
 * laid-out text. Public TextView extensions pick a case from a bean's fields and hand a price
 * string to one of two private span builders, buildStandardPriceSpan or buildBasePriceOrFreeSpan.
 * These builders return immutable SpannedString copies, which are then assigned to text. The
 * functions share no state, so each call reads only its arguments and the view it is called on.
 */
@file:JvmName("TextViewExtKt")

package com.melrevex.fxvip.utils.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.buildSpannedString

import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.common.commonutils.LogUtils
import com.melrevex.common.ext.dimenToPx
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.CourseDetailBean
import com.melrevex.fxvip.bean.DiscountBean
import com.melrevex.fxvip.bean.ProCourseBean
import com.melrevex.fxvip.bean.UserNCEEInfoBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.bean.tour.TourProductBean
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.MyUtils

/**
 * Lays out an optional yellow "券后" tag, a divider, "¥ ", the price, another divider and an
 * optional dimmed "起" suffix. The price shown is couponPrice when it is non-null, otherwise
 * minPrice.
 */
fun TextView.setTourProductPrice(minPrice: Long? = null, couponPrice: Long? = null, isPriceRise: Boolean = false) {
    // The lazy delegates resolve a resource only on first use, so colorYellow is read only when
    // couponPrice is non-null and alpha60White only when isPriceRise is true.
    val colorYellow by lazy {
        getColor(R.color.tour_product_coupon_yellow)
    }
    val littlePriceSize by lazy {
        DisplayUtil.getDimensionPixel(R.dimen.dp_12)
    }
    val priceSpan by lazy {
        DisplayUtil.getDimensionPixel(R.dimen.dp_2)
    }
    val alpha60White by lazy {
        getColor(R.color.alpha_60_white)
    }
    SpannableStringBuilder().run {
        // The span start is taken before appending, so the foreground colour covers exactly the
        // "券后" characters; INCLUSIVE_EXCLUSIVE keeps later appended text out of it.
        couponPrice?.let {
            val couponNameSpan: ForegroundColorSpan = ForegroundColorSpan(colorYellow)
            val couponNameSpanStart = this.length
            withAbsoluteSize(littlePriceSize) {
                append("券后")
            }
            this.setSpan(
                couponNameSpan,
                couponNameSpanStart,
                this.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        appendDivider(priceSpan)
        withAbsoluteSize(littlePriceSize) {
            append("¥ ")
        }
        withFont(R.font.harmonyos_sans_sc_number_medium) {
            append(MyUtils.formatFenAsYuan((couponPrice ?: minPrice).toString()))
        }
        appendDivider(priceSpan)
        if (isPriceRise) {
            withAbsoluteSize(littlePriceSize) {
                val risePriceSpan: ForegroundColorSpan = ForegroundColorSpan(alpha60White)
                val risePriceSpanStart = this.length
                append("起")
                this.setSpan(
                    risePriceSpan,
                    risePriceSpanStart,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Sets a SpannedString copy rather than the builder itself, so later edits to the builder
        // do not reach the view.
        setText(SpannedString(this))
    }
}

/**
 * 版本更新的UpdateInfo
 */
fun LinearLayout.setUpdateInfo(
    updateInfo: String,
) {
    // All sizes are raw pixels, which is why setTextSize below is called with COMPLEX_UNIT_PX.
    val spaceXLH = DisplayUtil.getDimensionPixel(R.dimen.dp_24).toFloat()
    val spaceBet = DisplayUtil.getDimensionPixel(R.dimen.dp_15)
    val textSize = DisplayUtil.getDimensionPixel(R.dimen.dp_14).toFloat()
    val textColor = getColor(R.color.update_version_text_color)
    // Factory lambda that makes a fresh TextView for each line, with full width, a bottom margin
    // of spaceBet and extra line spacing of spaceXLH.
    val newTv = {
        TextView(context).apply {
            val linearLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            linearLayoutParams.bottomMargin = spaceBet
            layoutParams = linearLayoutParams
            setLineSpacing(spaceXLH, 0f)
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
    // Splits updateInfo on '\n' and adds one TextView per line. For example, "a\nb" gives two
    // views, "a" and "b", and an empty string gives a single view with empty text.
    try {
        var tempTextView: TextView = newTv()
        val contentBuilder: StringBuilder = StringBuilder()
        for (lineChar in updateInfo) {
            if (lineChar == '\n') {
                tempTextView.text = contentBuilder
                addView(tempTextView)
                contentBuilder.clear()
                tempTextView = newTv()
            } else {
                contentBuilder.append(lineChar)
            }
        }
        // The text after the last '\n' (or the whole string if there is none) stays in
        // tempTextView and is added only after its margin is changed.
        tempTextView.text = contentBuilder
        // 消除最后一行的底部间距
        try {
            val layoutParams = tempTextView.layoutParams
            // Views from newTv carry LinearLayout.LayoutParams, which extends MarginLayoutParams,
            // so for them the first branch runs and only bottomMargin is zeroed.
            when (layoutParams) {
                is ViewGroup.MarginLayoutParams -> {
                    layoutParams.bottomMargin = 0
                    tempTextView.layoutParams = layoutParams
                }

                else -> {
                    val emptyContractor = ViewGroup.MarginLayoutParams::class.java.getDeclaredConstructor()
                    emptyContractor.isAccessible = true
                    val createdMarginLayoutParams = emptyContractor.newInstance()
                    createdMarginLayoutParams.bottomMargin = 0
                    tempTextView.layoutParams = createdMarginLayoutParams
                }
            }
        } catch (e: Exception) {
            LogUtils.logDebugMessage(e.message)
        }
        // Runs even if the margin change threw, because that error is caught and only logged.
        addView(tempTextView)
    } catch (e: Exception) {
        // If building the per-line views fails, falls back to one TextView that holds the whole
        // update text unsplit.
        val temp = newTv()
        temp.text = updateInfo
        addView(temp)
    }
}

/**
 * 展示价格信息
 * @param priceMoney 价格
 * @param isRise 是否是起价
 * @param isEnableOpenService 价格为0且非起价时是否显示“免费领取”
 * @param spanSize 尺寸大小
 */
private fun buildBasePriceOrFreeSpan(
    priceMoney: String?,
    isRise: Boolean,
    isEnableOpenService: Boolean = true,
    spanSize: Int = dimenToPx(R.dimen.dp_12)
): CharSequence {
    // A null price is treated as "0". If formatting throws, the value becomes "-1", which never
    // parses to 0.0, so the price branch below shows "¥ -1".
    val priceMoneyValue = try {
        // 吧分转换为元
        MyUtils.formatFenAsYuan(priceMoney ?: "0")
    } catch (e: Exception) {
        "-1"
    }
    // The free label is chosen only when the formatted text parses to exactly 0.0 (for example "0"
    // or "0.00"), the price is not a starting price, and isEnableOpenService is true.
    return if (priceMoneyValue.toDoubleOrNull() == 0.0 && isRise.not() && isEnableOpenService) {
        SpannedString(
            SpannableStringBuilder().apply {
                val discountNameSpan: RelativeSizeSpan = RelativeSizeSpan(0.67f)
                val discountNameSpanStart = this.length
                append("免费领取")
                this.setSpan(
                    discountNameSpan,
                    discountNameSpanStart,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        )
    } else {
        // The "¥ " prefix gets both the number font and spanSize, while the amount gets only the
        // number font and keeps the view's own text size.
        SpannableStringBuilder().run {
            this.withFont(R.font.harmonyos_sans_sc_number_medium) {
                withAbsoluteSize(spanSize) {
                    append("¥ ")
                }
                append(priceMoneyValue)
            }
            SpannedString(this)
        }
    }
}

/**
 * Returns "" for a null or empty price. Otherwise builds "¥ " + amount in the number font, then a
 * divider of dp_2 and the unit label at spanSize.
 */
private fun buildStandardPriceSpan(price: String?, unit: String, spanSize: Int = dimenToPx(R.dimen.dp_12)): CharSequence {
    return price?.takeIf { it.isNotEmpty() }?.let {
        val spacing: Int = dimenToPx(R.dimen.dp_2)
        val priceMoney = try {
            // 吧分转换为元
            MyUtils.formatFenAsYuan(it)
        } catch (e: Exception) {
            // If formatting throws, the raw string is shown unchanged rather than dropping the
            // price.
            it
        }
        SpannedString(
            SpannableStringBuilder().run {
                withFont(R.font.harmonyos_sans_sc_number_medium) {
                    withAbsoluteSize(spanSize) {
                        append("¥ ")
                    }
                    append(priceMoney)
                }
                appendDivider(spacing)
                withAbsoluteSize(spanSize) {
                    append(unit)
                }
                this
            }
        )
    } ?: ""
}

/**
 * The layout width is Int.MAX_VALUE, so nothing wraps; the height counts only lines split by
 * explicit line breaks.
 */
fun TextView.measureTextHeight(): Int {
    val staticLayout =
        StaticLayout.Builder.obtain(this@measureTextHeight.text, 0, this@measureTextHeight.text.length, this@measureTextHeight.paint, Int.MAX_VALUE).build()
    return staticLayout.height
}

/**
 * Returns the width of the first line only, measured with the view's paint and no wrapping limit.
 */
fun TextView.measureTextWidth(): Float {
    val staticLayout =
        StaticLayout.Builder.obtain(this@measureTextWidth.text, 0, this@measureTextWidth.text.length, this@measureTextWidth.paint, Int.MAX_VALUE).build()
    return staticLayout.getLineWidth(0)
}

/**
 * Replaces the view's text rather than adding to it; only "点击查看" is bold, and the rest of the
 * sentence is plain.
 */
fun TextView.appendUpgradeHint() {
    SpannableStringBuilder().apply {
        val primaryColorFgSpan = StyleSpan(Typeface.BOLD)
        val primaryColorFgSpanStart = this.length
        append("点击查看")
        this.setSpan(
            primaryColorFgSpan,
            primaryColorFgSpanStart,
            this.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        append("升级课程的抵扣说明")
        setText(SpannedString(this))
    }
}

/**
 * Reports whether the last visible line has ellipsized characters. If the view has no layout yet,
 * the check waits for the next global layout.
 */
fun TextView.checkEllipsized(action: (isEllipsized: Boolean) -> Unit) {
    if (layout != null) {
        action(layout.getEllipsisCount(lineCount - 1) > 0)
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val ellipsized = layout != null && layout.getEllipsisCount(lineCount - 1) > 0
                action(ellipsized)
                // The listener removes itself after the first callback, so action runs once per
                // call of checkEllipsized.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}

/**
 * 设置课程（普通课程）的价格显示
 */
fun TextView.setCoursePrice(bean: CourseBean) {
    // The display price is minPrice unless it is null or empty, in which case price is used. A
    // non-null strikethroughPrice selects the activity-price branch.
    setCoursePriceText(
        bean.afterUpgradation,
        bean.couponDiscountPrice?.toString(),
        bean.strikethroughPrice != null,
        bean.minPrice.takeIf { !it.isNullOrEmpty() } ?: bean.price,
        bean.isPriceRise,
    )
}

/**
 * 设置 ProCourseBean 课程的价格显示
 * */
fun TextView.setProCoursePrice(bean: ProCourseBean) {
    setCoursePriceText(
        bean.afterUpgradation,
        bean.couponDiscountPrice?.toString(),
        bean.strikethroughPrice != null,
        bean.price?.toString(),
        bean.priceRise == true,
    )
    // Forces a new measure after the text change, which setCoursePrice does not do.
    requestLayout()
}

/**
 * Precedence runs upgrade price, then coupon price, then activity price, then base or free price.
 * For example, afterUpgradation "" with a coupon price of "1990" skips the first case and renders
 * "¥ " + formatted 1990 + "券后价".
 */
private fun TextView.setCoursePriceText(
    afterUpgradation: String?,
    couponDiscountedPrice: String?,
    hasActivePrice: Boolean,
    minPrice: String?,
    isRise: Boolean,
    isEnableOpenService: Boolean = true,
) {
    text = when {
        !afterUpgradation.isNullOrEmpty() -> buildStandardPriceSpan(afterUpgradation, "升级价")
        (couponDiscountedPrice != null) -> buildStandardPriceSpan(couponDiscountedPrice, "券后价")
        hasActivePrice -> buildStandardPriceSpan(minPrice, "活动价")
        else -> buildBasePriceOrFreeSpan(minPrice, isRise, isEnableOpenService)
    }
}

fun TextView.setPriceStatusLabel(bean: ProductPriceUIBean) {
    // PromotionPrice is matched by type and shows its own name; any other status shows an empty
    // label.
    text = when (bean.type) {
        CoursePriceStatus.Upgrade -> {
            "升级价"
        }
        CoursePriceStatus.Coupon -> {
            "券后价"
        }
        is CoursePriceStatus.PromotionPrice -> {
            (bean.type as CoursePriceStatus.PromotionPrice).name
        }
        CoursePriceStatus.Strikethrough -> {
            "活动价"
        }
        else -> {
            ""
        }
    }
}

/**
 * The label is left empty here (it is set separately by setPriceStatusLabel). The other branch
 * passes false for isEnableOpenService, so a zero price is drawn as "¥ " + amount and never as the
 * free text.
 */
fun TextView.setProductPrice(bean: ProductPriceUIBean, spanSize: Int = dimenToPx(R.dimen.dp_12)) {
    text = when (bean.type) {
        CoursePriceStatus.Upgrade,
        CoursePriceStatus.Coupon,
        CoursePriceStatus.Strikethrough -> {
            buildStandardPriceSpan(bean.price, "", spanSize)
        }
        else -> {
            buildBasePriceOrFreeSpan(bean.price, bean.isRise, false, spanSize)
        }
    }
}

/**
 * The currency sign uses dp_11 and the amount uses dp_16, both multiplied by shrinkageRatio and
 * truncated to Int. For example, 0.5 turns 16px into 8px and 11px into 5px.
 */
fun TextView.renderPrice(priceMoney: String?, isEnableOpenService: Boolean? = null, shrinkageRatio: Float = 1.0F) {
    val spanSize = DisplayUtil.getDimensionPixel(R.dimen.dp_11)
    val priceMoneySize = DisplayUtil.getDimensionPixel(R.dimen.dp_16)
    text = SpannedString(
        SpannableStringBuilder().apply {
            // 人民币的符号
            withAbsoluteSize((spanSize * shrinkageRatio).toInt()) {
                // The dp_4 divider comes before the "¥", not between the sign and the amount.
                appendDivider(DisplayUtil.getDimensionPixelSize(context, R.dimen.dp_4))
                withFont(R.font.harmonyos_sans_sc_number_medium) {
                    append("¥")
                }
            }
            withAbsoluteSize((priceMoneySize * shrinkageRatio).toInt()) {
                withFont(R.font.harmonyos_sans_sc_number_medium) {
                    append(MyUtils.formatFenAsYuan(priceMoney))
                }
            }
        },
    )
}

fun TextView.setCourseButtonText(bean: CourseDetailBean, isEnableOpenService: Boolean) {
    // The branch order matters: ownership wins first. The third condition reads as (isVendible &&
    // !isLearningAppointment) || isEnableOpenService, so whenever isEnableOpenService is true an
    // unowned course reaches the purchase branch.
    when {
        bean.is_owned -> {
            isEnabled = true
            text = "去学习"
        }
        !bean.is_sale && !isEnableOpenService -> {
            isEnabled = false
            text = "筹备中，待课程上架..."
        }
        // 这种情况下代表可购买
        bean.isVendible && !bean.isLearningAppointment || isEnableOpenService -> {
            isEnabled = true
            // Free is decided by the exact string "0" when minPrice is present ("0.00" counts as
            // paid), and otherwise by the numeric price being 0. A starting price is never free.
            val isFreeReceive = if (!bean.minPrice.isNullOrEmpty()) {
                bean.minPrice == "0" && bean.isPriceRise.not()
            } else {
                bean.price == 0 && bean.isPriceRise.not()
            }
            text = if (isFreeReceive) "免费领取" else "立即购买"
        }
        // 这种情况下代表可预约
        else -> {
            isEnabled = true
            text = "立即预约"
        }
    }
}

/**
 * A null end time yields just "到期". mark_status 2 picks the red colour, and every other value uses
 * the normal text colour.
 */
fun TextView.setDiscountExpiry(bean: DiscountBean) {
    text = "${bean.usage_end_time ?: ""}到期"
    if (bean.mark_status == 2) setTextColor(getColor(R.color.color_price_red))
    else setTextColor(getColor(R.color.color_text))
}

/**
 * Zero shows the formatted zero in the title colour; any other amount, including negative values,
 * gets the "- ¥ " prefix at size 14 in red.
 */
fun TextView.setDiscountAmount(fen: Int) {
    if (fen == 0) {
        text = MyUtils.formatFenAsYuanFloat("0")
        setTextColor(getColor(R.color.color_title))
    } else {
        text = MyUtils.buildPriceSpanDecimal("- ¥ ", 14, fen.toString())
        setTextColor(getColor(R.color.color_price_red))
    }
}

/**
 * Null and zero both map to the formatted zero. Other values use the "-¥ " prefix with no inner
 * space and size 12.
 */
fun setDiscountPackage(fen: Int?): CharSequence {
    return if (fen == 0 || fen == null) {
        MyUtils.formatFenAsYuanFloat("0")
    } else {
        MyUtils.buildPriceSpanDecimal("-¥ ", 12, fen.toString())
    }
}

/**
 * 设置NCEE省份与年份信息
 * */
fun TextView.setNCEEProvinceAndYear(data: UserNCEEInfoBean) {
    // The "/" separator is added only when both parts exist; the year uses the bold number font.
    val parts = buildSpannedString {
        var isAppend = false
        if (data.province.isNullOrEmpty().not()) {
            append(data.province)
            isAppend = true
        }
        if (data.year.isNullOrEmpty().not()) {
            if (isAppend) append("/")
            withFont(R.font.harmonyos_sans_sc_number_bold) {
                append(data.year)
            }
        }
    }
    text = parts
}

/**
 * 设置NCEE年份与省份信息
 * */
fun TextView.setNceeYearAndProvince(data: UserNCEEInfoBean) {
    // Plain-text mirror of setNCEEProvinceAndYear with the year first and no font span.
    val parts = StringBuilder().apply {
        var isAppend = false
        if (data.year.isNullOrEmpty().not()) {
            append(data.year)
            isAppend = true
        }
        if (data.province.isNullOrEmpty().not()) {
            if (isAppend) append("/")
            append(data.province)
        }
    }
    text = parts.toString()
}

/**
 * 设置性别信息
 * */
fun TextView.setGenderLabel(gender: String?) {
    // Only "0" and "1" are recognised. Both branches set VISIBLE so that a view hidden by an
    // earlier call shows again, and any other value, including null, clears the text and hides the
    // view.
    when (gender) {
        "0" -> {
            text = "男"
            setBackgroundResource(R.drawable.background_service_process_student_gender_male)
            visibility = View.VISIBLE
        }
        "1" -> {
            text = "女"
            setBackgroundResource(R.drawable.background_service_process_student_gender_female)
            visibility = View.VISIBLE
        }
        else -> {
            text = ""
            visibility = View.GONE
        }
    }
}

/**
 * 根据 TourProductBean 设置价格的展示
 */
fun TextView.setTourProductPriceFromBean(bean: TourProductBean) {
    // A null priceRise is treated as false, so no "起" suffix is shown.
    setTourProductPrice(
        minPrice = bean.minPrice,
        couponPrice = bean.couponDiscountPrice,
        isPriceRise = bean.priceRise ?: false
    )
}

/**
 * Shows a coupon's validity as the server words it (usage_time_display).
 */
fun TextView.setValidTime(coupon: com.melrevex.fxvip.bean.DiscountBean) {
    // A null display value clears the text instead of showing "null".
    text = coupon.usage_time_display.orEmpty()
}
