/*
 * Adds a chainable builder step that gives Coil requests made in Compose the same loading and
 * error drawable.
 */
package com.melrevex.fxvip.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest
import com.melrevex.common.glide.LogoPlaceholderDrawable

/**
 * @Description Compose 图片加载默认占位图：使用 LogoPlaceholderDrawable
 */
@Composable
fun ImageRequest.Builder.defaultPlaceholder(): ImageRequest.Builder {
    val context = LocalContext.current
    // Two separate instances, one per slot.
    return placeholder(LogoPlaceholderDrawable(context))
        .error(LogoPlaceholderDrawable(context))
}
