/*
 * Builds the inputs for preparing a badge: a Coil image request, a versioned candidate key, the
 * badge height scaled to the window and checked against a limit, and a short failure diagnostic.
 * The functions share no state.
 */
package com.melrevex.fxvip.ui.badge

import android.content.Context
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.math.roundToInt

internal const val DEFAULT_RESOURCE_VERSION = "mastergo-45-447-v3"
internal const val VIP_BADGE_DESIGN_HEIGHT = 585f
private const val PREPARATION_TIMEOUT_MS = 10000L
private const val TAG = "BadgeAchievementResource"
private const val TYPE_CHAIN_DEPTH = 4
private const val STACK_DEPTH = 6

/**
 * Hardware bitmaps are turned off, so the result is a software bitmap, and disk caching is off for
 * this request.
 */
internal fun buildImageRequest(
    context: Context,
    url: String
): ImageRequest = ImageRequest.Builder(context)
    .data(url)
    .allowHardware(false)
    .crossfade(false)
    .diskCachePolicy(CachePolicy.DISABLED)
    .build()

internal fun buildCandidateKey(
    candidateId: String?,
    localResourceVersion: String = DEFAULT_RESOURCE_VERSION
): String {
    // Null, empty and whitespace-only ids all become "<invalid>", so " 42 " gives "<version>|42".
    val safeCandidateId = candidateId?.trim().orEmpty().ifEmpty { "<invalid>" }
    return "$localResourceVersion|$safeCandidateId"
}

internal fun computeBadgeHeight(
    windowWidth: Int,
    extraHeight: Int
): Int {
    require(windowWidth > 0) { "窗口宽度必须大于 0" }
    // Scales the badge height of the 375-wide design to the window width.
    val imageHeight = (windowWidth.toFloat() / 375 * VIP_BADGE_DESIGN_HEIGHT).roundToInt()
    // A negative extra height counts as 0. For example, width 750 gives 750/375*585 = 1170, and an
    // extra height of -5 still gives 1170.
    return imageHeight + extraHeight.coerceAtLeast(0)
}

internal fun isHeightExceeded(
    windowWidth: Int,
    maxHeight: Int,
    extraHeight: Int
): Boolean {
    require(maxHeight > 0) { "窗口高度必须大于 0" }
    return computeBadgeHeight(windowWidth, extraHeight) > maxHeight
}

internal fun badgeAchievementResourceFailureDiagnostic(throwable: Throwable): String {
    // Lists the class names of the throwable and at most three of its causes, and leaves out their
    // messages.
    val typeChain = generateSequence(throwable) { it.cause }
        .take(TYPE_CHAIN_DEPTH)
        .joinToString(" <- ") { it.javaClass.name }
    val stack = throwable.stackTrace
        .asSequence()
        .take(STACK_DEPTH)
        .joinToString(" <- ") { "${it.className}.${it.methodName}:${it.lineNumber}" }
        .ifBlank { "<empty>" }
    return "types=$typeChain; stack=$stack"
}
