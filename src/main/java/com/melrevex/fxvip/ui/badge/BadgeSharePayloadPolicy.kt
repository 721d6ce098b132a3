/*
 * Maps badge share payloads to ShareSDK Platform.ShareParams, chooses between bitmap data and a
 * file path per channel, reads launch failure from the dispatch flag, and computes a scaled size
 * to fit a byte budget.
 */
package com.melrevex.fxvip.ui.badge

import cn.sharesdk.framework.Platform
import com.melrevex.fxvip.ui.share.ThirdPartyShareLaunchResult
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The match covers every payload variant, and each variant fills only its own field while the
 * other stays null.
 */
internal fun toParamsSpec(payload: BadgeThirdPartySharePayload): BadgeShareParamsSpec = when (payload) {
    is BadgeThirdPartySharePayload.ImagePath -> BadgeShareParamsSpec(
        shareType = Platform.SHARE_IMAGE,
        imagePath = payload.value,
    )

    is BadgeThirdPartySharePayload.ImageData -> BadgeShareParamsSpec(
        shareType = Platform.SHARE_IMAGE,
        imageData = payload.value,
    )
}

internal fun toPlatformShareParams(payload: BadgeThirdPartySharePayload): Platform.ShareParams {
    val spec = toParamsSpec(payload)
    return Platform.ShareParams().apply {
        setShareType(spec.shareType)
        // Null spec fields are skipped, so the params carry only the path or only the bitmap.
        spec.imagePath?.let { setImagePath(it) }
        spec.imageData?.let { setImageData(it) }
    }
}

/**
 * Bitmap data is chosen only when preferred and the channel is WECHAT or MOMENTS, and every other
 * case gets IMAGE_PATH.
 */
internal fun choosePayloadKind(
    channel: BadgeShareChannel,
    preferImageData: Boolean,
): BadgeThirdPartyPayloadKind = if (
    preferImageData &&
    channel in setOf(BadgeShareChannel.WECHAT, BadgeShareChannel.MOMENTS)
) {
    BadgeThirdPartyPayloadKind.IMAGE_DATA
} else {
    BadgeThirdPartyPayloadKind.IMAGE_PATH
}

internal fun isLaunchFailed(result: ThirdPartyShareLaunchResult): Boolean = !result.dispatchAccepted

internal fun computeInlineImageSize(
    originalWidth: Int,
    originalHeight: Int,
    pngSize: Long,
    maxBytes: Long,
): BadgeInlineImageSize {
    val safeWidth = originalWidth.coerceAtLeast(1)
    val safeHeight = originalHeight.coerceAtLeast(1)
    // With a positive budget that is not exceeded, the original size is kept, with each side
    // clamped to at least 1.
    if (pngSize <= maxBytes && maxBytes > 0L) {
        return BadgeInlineImageSize(safeWidth, safeHeight)
    }
    // This is reached only when the budget is exceeded or is not positive, and a non-positive size
    // or budget yields 1x1.
    if (pngSize <= 0L || maxBytes <= 0L) {
        return BadgeInlineImageSize(1, 1)
    }

    // Byte size scales with area, so shrink each side by the square root of the ratio, with a small margin.
    val scale = (sqrt(maxBytes.toDouble() / pngSize.toDouble()) * 0.95).coerceIn(0.0, 1.0)
    // For example, 400x300 with pngSize 400000 and maxBytes 100000 gives 0.5 × 0.95 = 0.475, which
    // yields 190x143.
    return BadgeInlineImageSize(
        (safeWidth * scale).roundToInt().coerceAtLeast(1),
        (safeHeight * scale).roundToInt().coerceAtLeast(1),
    )
}
