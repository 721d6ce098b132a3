package com.melrevex.fxvip.ui.badge

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.ui.course.share.ProductShareQrCode

@Composable
/**
 * 加载海报所需图片并渲染海报预览，加载结果通过回调通知。
 */
private fun BadgePosterPreview(
    model: BadgePresentationUiModel,
    onLoaded: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val backgroundPainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.posterBackgroundImageUrl))
    val badgePainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.badgeImageUrl))
    val logoPainter = rememberAsyncImagePainter(model = buildImageRequest(context, model, model.posterLogoImageUrl))
    val qrImagePainter = model.posterQrImageUrl?.let { qrUrl ->
        rememberAsyncImagePainter(model = buildImageRequest(context, model, qrUrl))
    }
    val qrBitmap = remember(model.posterQrContent) {
        val qrContent = model.posterQrContent
        // 仅在没有二维码图片地址时，根据二维码内容在本地生成。
        if (model.posterQrImageUrl == null && qrContent != null) {
            ProductShareQrCode.renderBitmap(qrContent, 150, 150, 1)
        } else {
            null
        }
    }
    // When qrBitmap changes, the previous bitmap is recycled before the new effect starts.
    DisposableEffect(qrBitmap) {
        onDispose {
            // 本地生成的二维码 bitmap 在离开时回收。
            qrBitmap?.recycle()
        }
    }
    // A remote QR image takes priority over the locally generated bitmap.
    val qrPainter = qrImagePainter ?: qrBitmap?.let { BitmapPainter(it.asImageBitmap()) }
    val painterStates = listOf(
        backgroundPainter.state,
        badgePainter.state,
        logoPainter.state,
        qrImagePainter?.state
    )
    // Failure also covers a missing QR painter, which happens when there is neither a QR image
    // address nor QR content. In that case the poster is never drawn.
    val hasFailure = painterStates.any { it is AsyncImagePainter.State.Error } || qrPainter == null
    // Null states are dropped, so a locally generated QR bitmap does not block success. Only the
    // three remote images, plus the QR image when present, must reach Success.
    val allSuccess = painterStates.filterNotNull().all { it is AsyncImagePainter.State.Success }
    // Keyed on both flags, so a callback fires again whenever either flag changes. onLoaded needs
    // no error and every tracked image succeeded.
    LaunchedEffect(hasFailure, allSuccess) {
        if (hasFailure) {
            onFailed()
        } else if (allSuccess && qrPainter != null) {
            onLoaded()
        }
    }
    if (qrPainter != null) {
        BadgePoster(
            model = model,
            backgroundPainter = backgroundPainter,
            badgePainter = badgePainter,
            logoPainter = logoPainter,
            qrPainter = qrPainter,
            modifier = modifier
        )
    }
}

/**
 * Disk caching is disabled, so these keys only separate memory-cache entries. The same address
 * under a different cacheKey is loaded again.
 */
private fun buildImageRequest(
    context: Context,
    model: BadgePresentationUiModel,
    url: String
): ImageRequest {
    // 缓存键由模型缓存键与图片地址组成。
    return ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .memoryCacheKey("badge-preview|${model.cacheKey}|$url")
        .diskCacheKey("badge-preview|${model.cacheKey}|$url")
        .diskCachePolicy(CachePolicy.DISABLED)
        .build()
}

@Composable
/**
 * 渲染分享海报与渠道面板。
 */
private fun BadgeShareScreen(
    model: BadgePresentationUiModel,
    isHorizontalPad: Boolean,
    previewState: BadgePosterPreviewState,
    isBusy: Boolean,
    onPosterLoaded: () -> Unit,
    onPosterFailed: () -> Unit,
    onDismissRequest: () -> Unit,
    onChannelClick: (BadgeShareChannel) -> Unit
) {
    val extendedColors = AppTheme.extendedColors
    val previewTapSource = remember { MutableInteractionSource() }
    // 点击空白区域关闭分享页。
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(extendedColors.background)
            .clickable(
                interactionSource = previewTapSource,
                indication = null,
                onClick = onDismissRequest
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            ScaledBadgePosterPreview(
                model = model,
                onLoaded = onPosterLoaded,
                onFailed = onPosterFailed,
                modifier = Modifier.fillMaxSize()
            )
            if (previewState == BadgePosterPreviewState.LOADING) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = extendedColors.progress
                )
            }
        }
        // Share channels are clickable only after the poster has loaded and while no share is in
        // progress.
        BadgeShareSheet(
            enabled = previewState == BadgePosterPreviewState.READY && !isBusy,
            isHorizontalPad = isHorizontalPad,
            onDismissRequest = onDismissRequest,
            onChannelClick = onChannelClick
        )
    }
}

@Composable
private fun ScaledBadgePosterPreview(
    model: BadgePresentationUiModel,
    onLoaded: () -> Unit,
    onFailed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When the poster is not ready, nothing is rendered and neither onLoaded nor onFailed is
    // called.
    if (!model.isPosterReady) return
    val posterTapSource = remember { MutableInteractionSource() }
    // 按可用宽高等比缩放海报预览，最大不放大，最小缩放到 0.1。
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // With a 252dp by 600dp area, the scale is min(0.8, 1.29, 1) = 0.8.
        val scale = minOf(
            maxWidth / 315.dp,
            maxHeight / 464.dp,
            1f
        ).coerceAtLeast(0.1f)
        // The tap handler does nothing, but it consumes taps on the poster so they do not reach
        // the parent Column and dismiss the screen.
        BadgePosterPreview(
            model = model,
            onLoaded = onLoaded,
            onFailed = onFailed,
            modifier = Modifier
                .requiredSize(
                    width = 315.dp,
                    height = 464.dp
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale
                )
                .clickable(
                    interactionSource = posterTapSource,
                    indication = null,
                    onClick = {}
                )
        )
    }
}
