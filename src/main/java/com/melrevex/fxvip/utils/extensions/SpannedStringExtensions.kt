/*
 * Builds styled text by chaining extensions on a SpannableStringBuilder, each returning the same
 * builder. Each with* wrapper records the current length, runs the caller's block to append text,
 * then sets one span over exactly the range that block appended, so wrappers can be nested.
 * appendEllipsized trims text to a pixel width measured with the TextView's paint through a
 * private helper. appendDivider and appendImage append placeholder characters that a span then
 * covers.
 */
package com.melrevex.fxvip.utils.extensions

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.common.commonutils.DisplayUtil
import com.melrevex.fxvip.utils.span.BaselineMarginSpan
import com.melrevex.fxvip.utils.span.CustomTypefaceSpan
import com.melrevex.fxvip.utils.span.CustomVerticalCenterSpan
import com.melrevex.fxvip.widget.DivideSpan
import com.quick.qt.analytics.android.sdk.QtDataInstrumented
import com.quick.qt.analytics.autotrack.ClickTracker

/**
 * 逐个尝试缩短字符串以适应指定宽度
 */
fun SpannableStringBuilder.appendEllipsized(text: String, tv: TextView, maxWidth: Int): SpannableStringBuilder {
    // Empty text or a non-positive width appends nothing at all.
    if (text.isEmpty() || maxWidth <= 0) return this

    val ellipsis = "..."
    val ellipsisWidth = measureTextWidth(ellipsis, tv)

    // 尝试逐个裁剪末尾字符
    for (i in text.indices) {
        // i runs from 0 to length-1, so every candidate keeps at least one character; if none
        // fits, the loop ends and only "..." is appended.
        val candidate = text.dropLast(i)
        val width = measureTextWidth(candidate, tv)
        // The full text (i == 0) is tested without the ellipsis, while shortened candidates must
        // leave room for "...". With "abcd", 10px per char, a 12px ellipsis and maxWidth 30: 40
        // fails, 30+12 and 20+12 fail, and 10+12 fits, giving "a...".
        if (width + (if (i == 0) 0f else ellipsisWidth) <= maxWidth) {
            val result = if (candidate.length < text.length) "$candidate$ellipsis" else candidate
            append(result)
            return this
        }
    }

    // 如果一个字符都排不下，就全部省略
    append(ellipsis)
    return this
}

/**
 * 测量文本宽度
 */
private fun measureTextWidth(text: String, view: TextView): Float {
    // A width of Int.MAX_VALUE keeps the text on one line, so getLineWidth(0) is the full width in
    // the TextView's current paint.
    val layout = StaticLayout.Builder
        .obtain(text, 0, text.length, view.paint, Int.MAX_VALUE)
        .build()
    return layout.getLineWidth(0)
}

/**
 * 添加基准线垂直间距
 */
inline fun SpannableStringBuilder.withBaselineMargin(
    baselineOffset: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = BaselineMarginSpan(baselineOffset)
    val startIndex = length
    builderAction()
    // INCLUSIVE_EXCLUSIVE covers text later inserted at the start of the range but not text
    // appended after its end.
    setSpan(span, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加垂直居中
 */
inline fun SpannableStringBuilder.withVerticalCenter(
    sizeDp: Float,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // The size is converted from dp to pixels before the span gets it.
    val verticalSpan = CustomVerticalCenterSpan(DisplayUtil.dp2px(sizeDp))
    val start = length
    builderAction()
    setSpan(verticalSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加可点击的片段
 */
inline fun SpannableStringBuilder.withClickable(
    tv: TextView,
    crossinline clickFunc: (View) -> Unit,
    crossinline paintFunc: TextPaint.() -> Unit,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // LinkMovementMethod makes the TextView pass touches to the ClickableSpan; it is set again on
    // each call.
    tv.movementMethod = LinkMovementMethod.getInstance()

    val spannableClick = object : ClickableSpan() {

        @QtDataInstrumented
        override fun onClick(widget: View) {
            clickFunc(widget)
            // The tracker runs after the caller's handler, with the same clicked view.
            ClickTracker.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // The underline is cleared first so paintFunc can still turn it back on or change the
            // colour.
            ds.isUnderlineText = false
            ds.paintFunc()
        }
    }

    val start = length
    builderAction()

    setSpan(
        spannableClick,
        start,
        length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 增加分割的点
 */
fun SpannableStringBuilder.appendDivider(width: Int): SpannableStringBuilder {
    // The single space is a placeholder; DivideSpan is set over just that character with the given
    // width.
    append(" ")
    setSpan(
        DivideSpan(width),
        this.length - 1,
        this.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * 添加自定义字体片段
 */
inline fun SpannableStringBuilder.withFont(
    @FontRes fontRes: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // If the font cannot be loaded, the function returns before builderAction runs, so the block's
    // text is not appended at all.
    val customFont = ResourcesCompat.getFont(BaseApplication.getAppContext(), fontRes)
        ?: return this

    val span = CustomTypefaceSpan(customFont)
    val start = length
    builderAction()
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加fontFamily片段
 */
inline fun SpannableStringBuilder.withFontFamily(
    fontFamily: String,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = TypefaceSpan(fontFamily)
    val start = length
    builderAction()
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加绝对字体大小
 */
inline fun SpannableStringBuilder.withAbsoluteSize(
    textSize: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // AbsoluteSizeSpan(int) takes pixels; withAbsoluteSizeDp converts from dp first.
    val span = AbsoluteSizeSpan(textSize)
    val start = length
    builderAction()
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 添加绝对字体大小dp
 */
inline fun SpannableStringBuilder.withAbsoluteSizeDp(
    sizeDp: Float,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = AbsoluteSizeSpan(DisplayUtil.dp2px(sizeDp))
    val start = length
    builderAction()
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendImage(
    drawable: Drawable?
): SpannableStringBuilder {
    // A null drawable appends nothing.
    if (drawable == null) return this
    // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val span = "# "
    val start = length
    // Both characters are appended, but only "#" is replaced by the image; the trailing space
    // stays as a gap after it.
    append(span, 0, 2)
    // 用图片替换追加的占位符 "#"
    setSpan(ImageSpan(drawable), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
