/*
 * Builds a coupon strip entirely in code inside this frame. The strip is hidden for an empty list,
 * shows one horizontal row for a single coupon, and for several coupons shows a fixed summary
 * column beside a horizontally scrolling row of coupon cards. setItems throws away and rebuilds
 * every child on each call. Before it does, it saves the coupon uuids and the current scroll
 * offset, so the offset can be restored after the next layout pass. Receive buttons read the
 * shared locked flag when they are built and read the listener when they are clicked. All sizes
 * pass through helpers that scale by screen width rather than by display density.
 */
package com.melrevex.fxvip.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.product.ReceivableCouponPolicy
import com.melrevex.fxvip.bean.local.product.ReceivableCouponUiModel
import com.melrevex.fxvip.utils.extensions.getFont
import com.melrevex.fxvip.utils.span.CustomTypefaceSpan
import kotlin.math.roundToInt

/**
 * Starts hidden and becomes visible only when setItems receives a non-empty list.
 */
class ReceivableCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Replaced only by setItems, so callers can read the current list but not swap it without a
     * rebuild.
     */
    var items: List<ReceivableCouponUiModel> = emptyList()
        private set
    /**
     * Ordered uuid snapshot used to decide whether a refresh keeps the scroll offset. List
     * equality compares element by element, so a reordered list counts as different.
     */
    private var uuids: List<String> = emptyList()
    /**
     * Read only while buttons are built, so a change takes effect only through another setItems
     * call.
     */
    private var locked = false
    private var receiveClickListener: (() -> Unit)? = null
    /**
     * Set only by the multi-coupon layout. It stays null for zero or one coupon, which makes the
     * posted scroll restore do nothing.
     */
    private var scrollView: HorizontalScrollView? = null

    init {
        // Lets children draw past this frame's bounds and padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
        isVisible = false
    }

    /**
     * The scroll offset and old uuids must be read before removeAllViews and the reset below
     * discard the old scroll view. Otherwise the offset would always come back as 0.
     */
    fun setItems(items: List<ReceivableCouponUiModel>, locked: Boolean = false) {
        val currentScrollX = scrollView?.scrollX ?: 0
        val oldUuids = uuids
        this.items = items
        this.locked = locked
        uuids = items.map { it.uuid }
        removeAllViews()
        scrollView = null

        if (items.isEmpty()) {
            isVisible = false
            return
        }

        isVisible = true
        if (items.size == 1) {
            addView(createSingleCouponView(items.first()))
            return
        }

        addView(createMultiCouponView(items))
        // Posted so it runs after layout, when the content and viewport widths are known. Run
        // immediately, both widths would be 0 and every offset would clamp to 0.
        scrollView?.post { restoreScrollPosition(oldUuids, currentScrollX) }
    }

    /**
     * The listener is looked up at click time, so it may be set before or after setItems.
     */
    fun setOnReceiveClickListener(listener: (() -> Unit)?) {
        receiveClickListener = listener
    }

    // Keeps the previous scroll offset only when the same coupons are shown again.
    private fun restoreScrollPosition(oldUuids: List<String>, oldScrollX: Int) {
        if (oldUuids == uuids) {
            val scroll = scrollView ?: return
            val child = scroll.getChildAt(0)
            // Clamps the saved offset to the new content width. For example, content 900 px wide
            // in a 600 px viewport gives a maximum of 300, so a saved 450 becomes 300. Content
            // narrower than the viewport gives 0.
            val maxScrollX = (child?.width.orZero() - scroll.width).coerceAtLeast(0)
            scroll.scrollTo(oldScrollX.coerceIn(0, maxScrollX), 0)
        } else {
            // Any change in the uuid list, including a reordering, scrolls back to the start.
            scrollView?.scrollTo(0, 0)
        }
    }

    private fun Int?.orZero(): Int = this ?: 0

    /**
     * The outer frame is 114 units tall with 12 units of top and bottom padding. That leaves
     * exactly the 90 units given to the surface below.
     */
    private fun createMultiCouponView(list: List<ReceivableCouponUiModel>): View {
        val root = createPaddedFrame(114f)
        val surface = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            background = createSurfaceBackground()
        }
        root.addView(
            surface,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(90f)
            )
        )

        // The summary's headline text comes from the aggregate computed over the whole list.
        val aggregate = ReceivableCouponPolicy.aggregate(list)
        val summary = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(
                dpToPx(12f),
                dpToPx(5f),
                dpToPx(12f),
                dpToPx(5f)
            )
        }
        summary.addView(
            createTextView(aggregate.displayText, 16f, R.color.semantic_receivable_coupon_info, autoSize = true, mediumSans = true).apply {
                gravity = android.view.Gravity.CENTER
            },
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(22.5f)
            )
        )
        summary.addView(
            createTextView("限时领取优惠券", 12f, R.color.semantic_receivable_coupon_info, alpha = 0.6f).apply {
                gravity = android.view.Gravity.CENTER
            },
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpToPx(17f)
            )
        )
        // The button is 72 units wide while any coupon is unreceived and 60 units otherwise. This
        // uses the same check that createReceiveButton uses for its label and enabled state.
        summary.addView(
            createReceiveButton(list),
            LinearLayout.LayoutParams(
                dpToPx(
                    if (ReceivableCouponPolicy.hasUnreceived(list)) {
                        72f
                    } else {
                        60f
                    }
                ),
                dpToPx(29f)
            ).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL
                topMargin = dpToPx(2f)
            }
        )
        // The summary column has a fixed width, while the scroll view after it takes all the
        // remaining width through weight 1.
        surface.addView(summary, LinearLayout.LayoutParams(dpToPx(110.5f), LayoutParams.MATCH_PARENT))

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            // Padding is expressed as spans between absolute positions (0 to 6 at the top, 84 to
            // 90 at the bottom). This way per-value rounding cannot make the parts add up to more
            // or less than the rounded 90-unit height.
            setPadding(
                0,
                dpDelta(0f, 6f),
                dpToPx(8f),
                dpDelta(84f, 90f)
            )
        }
        list.forEachIndexed { index, item ->
            val spec = ReceivableCouponLayoutSpec.INSTANCE.createItemLayout(index)
            content.addView(
                createCouponItemView(item),
                LinearLayout.LayoutParams(
                    dpToPx(spec.width),
                    dpDelta(6f, spec.height + 6f)
                ).apply {
                    marginStart = dpToPx(spec.startMargin)
                }
            )
        }
        // The content is wrap width and fill viewport is off, so the row stays only as wide as its
        // cards and scrolls only when they overflow.
        val scroll = DirectionalHorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            isFillViewport = false
            addView(content, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        scrollView = scroll
        surface.addView(scroll, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        return root
    }

    /**
     * The card is laid out as adjacent bands measured against a 78-unit height. Top padding runs
     * 0–8, discount 8–27, gap 27–28, minimum amount 28–45, gap 45–53, time 53–70, and bottom
     * padding 70–78.
     */
    private fun createCouponItemView(item: ReceivableCouponUiModel): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            setPadding(
                dpToPx(9f),
                dpDelta(0f, 8f),
                dpToPx(9f),
                dpDelta(70f, 78f)
            )
            background = ContextCompat.getDrawable(context, R.drawable.bg_receivable_coupon_item)
            addView(createDiscountView(item, 16f, 12f, boldNumber = true, centered = true), LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                dpDelta(8f, 27f)
            ))
            addView(
                createTextView(item.miniAmountDisplay, 12f, R.color.semantic_receivable_coupon_primary).apply {
                    gravity = android.view.Gravity.CENTER
                },
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpDelta(28f, 45f)
                ).apply {
                    topMargin = dpDelta(27f, 28f)
                }
            )
            addView(
                createReceiveTimeView(
                    item.receiveTimeDisplay,
                    CouponReceiveTimeTone.INFO,
                    alpha = 0.6f,
                    centered = true
                ),
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dpDelta(53f, 70f)
                ).apply {
                    topMargin = dpDelta(45f, 53f)
                }
            )
        }
    }

    /**
     * The frame is 89.5 units tall minus 24 units of padding, which leaves the 65.5 units given to
     * the row.
     */
    private fun createSingleCouponView(item: ReceivableCouponUiModel): View {
        val root = createPaddedFrame(89.5f)
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            background = createSurfaceBackground()
        }
        root.addView(row, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(65.5f)))

        row.addView(
            createAmountColumn(item, item.miniAmountDisplay, R.color.semantic_receivable_coupon_primary, 1f),
            LinearLayout.LayoutParams(dpToPx(86.5f), LayoutParams.MATCH_PARENT)
        )

        // A 1-unit-wide, 41.5-unit-tall dashed line. The row's center gravity centers it
        // vertically within the 65.5-unit row.
        row.addView(
            DashedDividerView(context),
            LinearLayout.LayoutParams(
                dpToPx(1f),
                dpToPx(41.5f)
            )
        )

        row.addView(
            createTimeColumn(
                title = if (item.mold == 1) "" else "",
                timeText = item.receiveTimeDisplay,
                titleSize = 16f,
                titleColorRes = R.color.semantic_receivable_coupon_info
            ),
            LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        )
        // This layout picks the width from the single item's isReceived flag: 60 units when
        // received, 72 otherwise.
        row.addView(
            createReceiveButton(listOf(item)),
            LinearLayout.LayoutParams(
                dpToPx(
                    if (item.isReceived) {
                        60f
                    } else {
                        72f
                    }
                ),
                dpToPx(29f)
            ).apply {
                marginEnd = dpToPx(12f)
            }
        )
        return root
    }

    /**
     * Sets its own layout params, so the plain addView(root) in setItems keeps this fixed height.
     */
    private fun createPaddedFrame(heightDp: Float): FrameLayout =
        FrameLayout(context).apply {
            setPadding(
                dpToPx(16f),
                dpToPx(12f),
                dpToPx(16f),
                dpToPx(12f)
            )
            layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(heightDp))
        }

    /**
     * The discount goes on top and the given amount text below, both centered. Alpha applies only
     * to the amount text.
     */
    private fun createAmountColumn(item: ReceivableCouponUiModel, amount: String, colorRes: Int, alpha: Float): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(dpToPx(12f), 0, dpToPx(12f), 0)
            addView(createDiscountView(item, 20f, 12f, boldNumber = true, centered = true), LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ))
            addView(createTextView(amount, 12f, colorRes, alpha).apply {
                gravity = android.view.Gravity.CENTER
            }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(1f)
            })
        }
    }

    private fun createDiscountView(
        item: ReceivableCouponUiModel,
        baseSize: Float,
        smallSize: Float,
        boldNumber: Boolean,
        centered: Boolean
    ): View {
        // The text comes from the policy object, with the extra handling depending on the coupon's
        // mold.
        val discountText = ReceivableCouponPolicy.discountText(item)
            .ifEmpty { "" }
            .let { if (item.mold == 1) "$it" else it }
        // The single character that is drawn smaller and in the default typeface.
        val suffixRange = when (item.mold) {
            1 -> if (discountText.isEmpty()) null else 0 until 1
            2 -> if (discountText.isEmpty()) null else discountText.length - 1 until discountText.length
            else -> null
        }
        val content = SpannableString(discountText).apply {
            suffixRange?.let {
                // The ratio is smallSize / baseSize, so 12 over 16 gives 0.75 and 12 over 20 gives
                // 0.6. The end is exclusive, hence last + 1.
                setSpan(RelativeSizeSpan(smallSize / baseSize), it.first, it.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(CustomTypefaceSpan(Typeface.DEFAULT), it.first, it.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Autosize can shrink the whole text, spans included, down to half of the base size when
        // the width is tight.
        return createTextView(
            content,
            baseSize,
            R.color.semantic_receivable_coupon_primary,
            autoSize = true,
            numberFont = true,
            boldNumber = boldNumber
        ).apply {
            gravity = if (centered) android.view.Gravity.CENTER else android.view.Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Title on top, time below it with a 2-unit gap. The row's weight gives this column the space
     * between the divider and the button.
     */
    private fun createTimeColumn(title: String, timeText: String, titleSize: Float, titleColorRes: Int): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(dpToPx(12f), 0, dpToPx(8f), 0)
            addView(createTextView(title, titleSize, titleColorRes), LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(createReceiveTimeView(timeText, CouponReceiveTimeTone.INFO, alpha = 0.6f, centered = false), LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(2f)
            })
        }

    private fun createReceiveTimeView(
        text: String,
        tone: CouponReceiveTimeTone,
        alpha: Float,
        centered: Boolean
    ): TextView {
        // The color and alpha actually used come from the returned style, which the policy derives
        // from the text, tone and alpha passed in.
        val style = CouponReceiveTimePolicy.styleFor(text, tone, alpha)
        return createTextView(
            text,
            12f,
            style.tone.colorRes,
            alpha = style.alpha
        ).apply {
            gravity = if (centered) android.view.Gravity.CENTER else android.view.Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Maps each tone to its color resource. The when expression covers both tones shown.
     */
    private val CouponReceiveTimeTone.colorRes: Int
        get() = when (this) {
            CouponReceiveTimeTone.PRIMARY -> R.color.semantic_receivable_coupon_primary
            CouponReceiveTimeTone.INFO -> R.color.semantic_receivable_coupon_info
        }

    /**
     * If nothing is left to receive, the button is dimmed to half opacity and disabled. When
     * locked, it is disabled but keeps full opacity if coupons remain.
     */
    private fun createReceiveButton(list: List<ReceivableCouponUiModel>): TextView {
        val canReceive = ReceivableCouponPolicy.hasUnreceived(list)
        return createTextView(
            if (canReceive) "" else "",
            12f,
            R.color.semantic_receivable_coupon_button_text
        ).apply {
            gravity = android.view.Gravity.CENTER
            background = createButtonBackground()
            alpha = if (canReceive) 1f else 0.5f
            isEnabled = canReceive && !locked
            setOnClickListener {
                // The listener runs only while the button is enabled, and only if a listener is
                // set at click time.
                if (isEnabled) receiveClickListener?.invoke()
            }
        }
    }

    /**
     * A gradient running from right to left with 12-unit rounded corners, shared by both the
     * single and multi layouts.
     */
    private fun createSurfaceBackground(): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(
            ContextCompat.getColor(context, R.color.semantic_receivable_coupon_surface_start),
            ContextCompat.getColor(context, R.color.semantic_receivable_coupon_surface_end)
        )).apply {
            cornerRadius = dpToPxFloat(12f)
        }

    /**
     * The 14.5-unit radius is half the 29-unit button height, which gives fully rounded ends.
     */
    private fun createButtonBackground(): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            ContextCompat.getColor(context, R.color.semantic_receivable_coupon_button_start),
            ContextCompat.getColor(context, R.color.semantic_receivable_coupon_button_end)
        )).apply {
            cornerRadius = dpToPxFloat(14.5f)
        }

    /**
     * Every label is a single line that ends in an ellipsis. The size is given in scaled units and
     * applied as raw pixels. numberFont takes priority over mediumSans, and boldNumber matters
     * only when numberFont is set.
     */
    private fun createTextView(
        text: CharSequence,
        size: Float,
        colorRes: Int,
        alpha: Float = 1f,
        autoSize: Boolean = false,
        numberFont: Boolean = false,
        boldNumber: Boolean = false,
        mediumSans: Boolean = false
    ): TextView =
        TextView(context).apply {
            this.text = text
            gravity = android.view.Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            includeFontPadding = false
            setTextColor(ContextCompat.getColor(context, colorRes))
            this.alpha = alpha
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(size))
            if (numberFont) {
                typeface = if (boldNumber) getFont(R.font.harmonyos_sans_sc_number_bold) else getFont(R.font.harmonyos_sans_sc_number_medium)
            } else if (mediumSans) {
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            if (autoSize) {
                // The size ranges from half to all of the requested size in 1 px steps. For
                // example, on a 1080 px wide screen, size 16 gives a range of 23 to 46 px. Values
                // are floored and kept at least 1.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    dpToPxFloat(0.5f * size).toInt().coerceAtLeast(1),
                    dpToPxFloat(size).toInt().coerceAtLeast(1),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
            } else {
                // Autosize is explicitly turned off for every other label.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
            }
        }

    // Sizes are scaled against a 375-wide reference screen.
    private fun dpToPxFloat(dp: Float): Float =
        dp * resources.displayMetrics.widthPixels / 375f

    private fun dpToPx(dp: Float): Int = dpToPxFloat(dp).roundToInt()

    /**
     * Subtracts rounded endpoints rather than rounding the difference. On a 1080 px screen,
     * dpDelta(84, 90) is 259 − 242 = 17, so adjacent spans add up exactly to the rounded total.
     */
    private fun dpDelta(fromDp: Float, toDp: Float): Int = dpToPx(toDp) - dpToPx(fromDp)

    /**
     * The stroke is 1 unit wide and dashes and gaps are each 4 units, all scaled by screen width.
     * The path is rebuilt on each draw as a vertical line down the view's horizontal center.
     */
    private class DashedDividerView(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.semantic_receivable_coupon_divider)
            style = Paint.Style.STROKE
            strokeWidth = context.resources.displayMetrics.widthPixels / 375f
            val dash = context.resources.displayMetrics.widthPixels *
                4f / 375f
            pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            path.reset()
            path.moveTo(width / 2f, 0f)
            path.lineTo(width / 2f, height.toFloat())
            canvas.drawPath(path, paint)
        }
    }

    private class DirectionalHorizontalScrollView(context: Context) : HorizontalScrollView(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f

        // Intercepts only drags that are clearly horizontal.
        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            when (ev.actionMasked) {
                // The down point is recorded and super still sees the down, so it can start
                // tracking. Returning false leaves the down with the children so they can still
                // receive clicks.
                MotionEvent.ACTION_DOWN -> {
                    downX = ev.x
                    downY = ev.y
                    super.onInterceptTouchEvent(ev)
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = kotlin.math.abs(ev.x - downX)
                    val deltaY = kotlin.math.abs(ev.y - downY)
                    // A move is left to the children until it passes the touch slop horizontally
                    // and is wider than it is tall. With a 24 px slop, dx 30 with dy 40 stays with
                    // the children, while dx 30 with dy 10 goes on to super.
                    if (deltaX <= touchSlop || deltaX <= deltaY) {
                        return false
                    }
                }
            }

            // Horizontal moves, and every other action, fall through to the normal scroll view
            // decision.
            return super.onInterceptTouchEvent(ev)
        }
    }
}
