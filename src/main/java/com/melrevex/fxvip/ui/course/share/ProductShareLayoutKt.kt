/*
 * Constants and pure sizing helpers for the product share poster and its preview. The helpers fit
 * items into a row width, clamp a size into a padded container, and split spare height between a
 * price area and a gap. Others scale a width by aspect ratio and build density-scaled price
 * metrics. None of them keep state.
 */
@file:JvmName("ProductShareLayoutKt")

package com.melrevex.fxvip.ui.course.share

import com.melrevex.fxvip.widget.NormalPriceView
import kotlin.math.roundToInt

const val PRICE_TEXT_SIZE = 82
const val PRICE_HEIGHT = 49
const val ICON_SIZE = 8
const val ZERO_MARGIN = 0

const val POSTER_HEIGHT = 48
const val AVATAR_SIZE = 60
const val BADGE_SIZE = 50
const val IMAGE_HEIGHT = 75
const val BUTTON_HEIGHT = 25
const val STROKE_WIDTH = 34

const val HORIZONTAL_PADDING = 15
const val TITLE_MARGIN = 20
const val SECTION_SPACING = 30
const val ITEM_SPACING = 10
const val LINE_SPACING = 5
const val PADDING_SMALL = 6
const val PADDING_MEDIUM = 10
const val PADDING_LARGE = 20
const val BORDER_WIDTH = 20
const val SHADOW_SIZE = 7

const val TITLE_SIZE = 16
const val SUBTITLE_SIZE = 14
const val BODY_SIZE = 16
const val CAPTION_SIZE = 14

const val COLUMN_COUNT = 3
const val QR_SIZE = 132
const val IMAGE_RATIO = 0.5f
const val DEFAULT_WIDTH = 945
const val PREVIEW_WIDTH = 315

const val QR_HINT = "扫一扫二维码，查看详情"
const val CORNER_RADIUS = 18

// ===================== 通用纯函数工具 =====================

/**
 * 在给定 maxWidth 内，按 spacing 累加宽度，返回能完整放下的 item 数量。
 */
fun countFittingItems(itemWidths: List<Int>, maxWidth: Int, spacing: Int): Int {
    var width = 0
    var count = 0
    // The loop stops at the first item that doesn't fit, even if a later, smaller one would. For
    // example, widths [40, 50, 60] with maxWidth 100 and spacing 10: 40 fits, then 10+50 brings
    // the total to 100, then 10+60 overflows, so the result is 2. An empty list gives 0.
    itemWidths.forEachIndexed { index, itemWidth ->
        val extraSpacing = if (index == 0) 0 else spacing
        if (width + extraSpacing + itemWidth <= maxWidth) {
            width += extraSpacing + itemWidth
            count += 1
        } else {
            return count
        }
    }
    return itemWidths.size
}

/**
 * 计算钳制后的尺寸：结果不超过 originalSize，且至少为 1；originalSize 非正时返回 0。
 */
fun computeClampedSize(
    originalSize: Int,
    negativeTransform: Int,
    outerContainerSize: Int,
    padding: Int
): Int {
    if (originalSize <= 0) return 0
    val safePadding = padding.coerceAtLeast(0)
    // neg is how far negativeTransform exceeds originalSize, and negative padding counts as 0. For
    // example, original 100, transform 120, container 200 and padding 30 give neg 20, available
    // 140 and transformed 120, which is capped to 100.
    val neg = (negativeTransform - originalSize).coerceAtLeast(0)
    val availableSpace =
        (outerContainerSize - 2 * safePadding).coerceAtLeast(0)
    val transformedSize = (availableSpace - neg).coerceAtLeast(1)
    return transformedSize.coerceAtMost(originalSize)
}

/**
 * 把 totalHeight 与 contentHeight 之差分成两段：
 * 空间足够时第二段取 preferredGapPx，否则两段平分；空间不足时都为 0。
 */
fun computeVerticalLayout(
    contentHeightPx: Int,
    totalHeightPx: Int,
    preferredGapPx: Int,
    compressGapPx: Int
): ProductPosterPreviewVerticalLayout {
    if (contentHeightPx <= 0 || totalHeightPx <= 0) {
        return ProductPosterPreviewVerticalLayout(0, 0)
    }
    // preferredGap is raised to at least compressGap. For example, with content 300, preferred 40
    // and compress 10: total 400 reaches 380, giving gap 40 and price area 60. Total 330 gives gap
    // 15 and price 15. Any odd pixel goes to the price area. A total below the content gives 0 for
    // both.
    val compressGap = compressGapPx.coerceAtLeast(0)
    val preferredGap = preferredGapPx.coerceAtLeast(compressGap)
    val minRequiredHeight = contentHeightPx + 2 * compressGap
    val availableSpace = totalHeightPx - contentHeightPx
    val gapBetween: Int
    val priceAreaHeightPx: Int
    when {
        totalHeightPx >= contentHeightPx + 2 * preferredGap -> {
            gapBetween = preferredGap
            priceAreaHeightPx = availableSpace - gapBetween
        }
        totalHeightPx >= minRequiredHeight -> {
            val each = availableSpace / 2
            priceAreaHeightPx = availableSpace - each
            gapBetween = each
        }
        availableSpace >= 0 -> {
            val each = availableSpace / 2
            priceAreaHeightPx = availableSpace - each
            gapBetween = each
        }
        else -> {
            priceAreaHeightPx = 0
            gapBetween = 0
        }
    }
    return ProductPosterPreviewVerticalLayout(
        priceAreaHeightPx,
        gapBetween
    )
}

fun scaleToWidth(aspectRatio: Float, width: Int = DEFAULT_WIDTH): Int {
    // The width is floored at 1 before multiplying. For example, if clampAspectRatio leaves 0.5
    // unchanged, the default 945 gives 472.5, which roundToInt turns into 473.
    val ratio = aspectRatio.clampAspectRatio()
    return (width.coerceAtLeast(1) * ratio).roundToInt()
}

const val MIN_OFFSET = 0

/**
 * Each value is a dp amount times density. The first four are rounded to Int and the last three
 * stay Float. For example, density 3 gives 60, 12, 18, 6, 42f, 3f and 36f.
 */
fun createPriceLayoutMetrics(density: Float) =
    NormalPriceView.LayoutMetrics(
        (20f * density).roundToInt(),
        (4f * density).roundToInt(),
        (6f * density).roundToInt(),
        (2f * density).roundToInt(),
        14f * density,
        (1f * density),
        12f * density
    )

// alpha 通道为 0 即视为透明
fun isTransparent(color: Int): Boolean {
    // ushr fills with zeros, so a negative color still yields its top byte. For example,
    // 0x80000000 gives 0x80 and is not transparent, while 0x00FFFFFF gives 0.
    return (color ushr 24) == 0
}

/**
 * This is true if fromPagination is set, or if a positive page exceeds totalItems. For example,
 * page 3 with 2 items gives true. With page 0, only the flag decides.
 */
fun needsPagination(
    fromPagination: Boolean,
    page: Int,
    totalItems: Int
): Boolean = fromPagination || (page > 0 && totalItems < page)
