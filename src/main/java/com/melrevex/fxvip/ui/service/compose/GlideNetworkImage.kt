package com.melrevex.fxvip.ui.service.compose

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.melrevex.common.glide.LogoPlaceholderDrawable

/**
 * Network image loaded by Glide into an ImageView, cropped to fill the given size. [placeholder]
 * shows while loading and when the url is blank or fails; without it the app's logo placeholder
 * does.
 */
@Composable
fun GlideNetworkImage(
    url: String,
    modifier: Modifier = Modifier,
    @DrawableRes placeholder: Int? = null
) {
    AndroidView(
        factory = { context ->
            ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        },
        modifier = modifier,
        update = { view ->
            val placeholderDrawable = placeholder?.let { ContextCompat.getDrawable(view.context, it) }
                ?: LogoPlaceholderDrawable(view.context)
            Glide.with(view)
                .load(url.takeIf { it.isNotBlank() })
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .into(view)
        }
    )
}
