/*
 * Pure helpers that turn a ProductShareUiModel into ShareSDK parameters and pick a dispatch path
 * from client availability. buildParamsSpec decides the values, and toShareParams copies them into
 * a Platform.ShareParams. dispatchShare calls one of two caller-supplied callbacks and keeps no
 * state.
 */
@file:JvmName("ProductShareCoordinatorKt")

package com.melrevex.fxvip.ui.course.share

import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import com.melrevex.fxvip.ui.share.ThirdPartyClientAvailability

fun toShareParams(
    data: ProductShareUiModel,
    channel: ProductShareChannel,
    fallbackCover: Bitmap?
): Platform.ShareParams {
    val spec = buildParamsSpec(
        data = data,
        channel = channel,
        fallbackCover = fallbackCover
    )
    // The image URL and image data are set only when non-null. buildParamsSpec leaves imageData
    // null whenever imageUrl is present, so at most one of them is set.
    return Platform.ShareParams().apply {
        shareType = spec.shareType
        title = spec.title
        text = spec.text
        url = spec.url
        titleUrl = spec.titleUrl
        spec.imageUrl?.let { setImageUrl(it) }
        spec.imageData?.let { setImageData(it) }
    }
}

fun buildParamsSpec(
    data: ProductShareUiModel,
    channel: ProductShareChannel,
    fallbackCover: Bitmap?
): ProductShareParamsSpec {
    // SAVE_IMAGE throws IllegalArgumentException here as well as in ProductShareCoordinator.share.
    require(channel != ProductShareChannel.SAVE_IMAGE) {
        "保存图片不使用 ShareSDK 参数"
    }
    // A blank cover counts as absent. For example, coverUrl "  " gives imageUrl null, so
    // fallbackCover becomes the image data. A non-blank URL is used and the fallback is dropped.
    // Both url and titleUrl take shareUrl.
    val imageUrl = data.coverUrl?.takeIf(String::isNotBlank)
    val title = data.shareTitle
    val text = data.shareSubtitle
    val titleUrl = data.shareUrl
    val url = data.shareUrl
    val imageUrlValue = imageUrl
    val imageBitmap = if (imageUrl == null) fallbackCover else null
    // shareType is the same for every channel.
    return ProductShareParamsSpec(
        shareType = 4,
        title = title,
        text = text,
        url = url,
        titleUrl = titleUrl,
        imageUrl = imageUrlValue,
        imageData = imageBitmap
    )
}

fun <T> dispatchShare(
    shareData: T,
    availability: ThirdPartyClientAvailability,
    shareWithClientPreflight: (T) -> Unit,
    shareWithoutClientPreflight: (T) -> Unit
) {
    // AVAILABLE uses the preflight callback and UNKNOWN the one without. UNAVAILABLE throws
    // IllegalStateException, so callers must stop earlier.
    when (availability) {
        ThirdPartyClientAvailability.AVAILABLE -> shareWithClientPreflight(shareData)
        ThirdPartyClientAvailability.UNKNOWN -> shareWithoutClientPreflight(shareData)
        ThirdPartyClientAvailability.UNAVAILABLE ->
            error("客户端不可用时不应进入 ShareSDK 派发")
    }
}
