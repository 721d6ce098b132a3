/*
 * Prefetches and checks everything the first-time badge popup needs, throwing on the first
 * problem. Three bundled drawables must resolve with a positive intrinsic size. The badge image
 * URL is then loaded through Coil into a bitmap, which is returned with the caller's candidate key
 * and fingerprint.
 */
package com.melrevex.fxvip.ui.badge

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.melrevex.common.baseapp.BaseApplication
import com.melrevex.fxvip.R

/**
 * 交互意图：将首次获得勋章弹窗需要的本地资源与远端勋章图片集中预取并校验。
 * 失败处理：任一素材缺失或无法解码时直接抛出异常。
 */
internal object AndroidBadgeAchievementResourceLoader : BadgeAchievementResourceLoader {
    override suspend fun loadPreparedResources(
        candidateKey: String,
        fingerprint: String,
        imageUrl: String?
    ): BadgeAchievementPreparedResources {
        val context = BaseApplication.getAppContext()
        val localResourceIds = intArrayOf(
            R.drawable.bg_badge_achievement,
            R.drawable.img_badge_name_wheat,
            R.drawable.icon_product_detail_white_back_with_black_background
        )
        localResourceIds.forEach { resourceId ->
            val drawable = AppCompatResources.getDrawable(context, resourceId)
                ?: error("首次获得弹窗本地资源缺失")
            // Only existence and size are checked, and the drawables are not kept. Any failure
            // throws before a network request is made.
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                error("首次获得弹窗本地资源无法解码")
            }
        }

        // Null, empty or blank URLs are rejected. A URL with surrounding spaces such as " a.png "
        // is requested as "a.png".
        val resolvedImageUrl = imageUrl?.trim()?.takeIf { it.isNotEmpty() } ?: error("勋章图片地址无效")
        val request = buildImageRequest(context, resolvedImageUrl)
        // Suspends until Coil finishes. An error result rethrows Coil's own throwable, and a
        // bitmap with zero width or height is rejected after conversion.
        val badgeBitmap = when (val result = Coil.imageLoader(context).execute(request)) {
            is SuccessResult -> result.drawable.toBitmap()
            is ErrorResult -> throw result.throwable
            else -> error("勋章图片下载失败")
        }.takeIf { it.width > 0 && it.height > 0 } ?: error("勋章图片解码失败")

        return BadgeAchievementPreparedResources(
            candidateKey = candidateKey,
            fingerprint = fingerprint,
            badgeBitmap = badgeBitmap
        )
    }
}
