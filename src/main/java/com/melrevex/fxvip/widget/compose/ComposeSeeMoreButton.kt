/*
 * Draws a full-width, rounded row with a centered label and a right-arrow icon, both tinted in the
 * theme's accent blue. Sizes go through ComposeScreenUtil conversions, and the row responds to
 * clicks only when a handler is given.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

@Composable
fun ComposeSeeMoreButton(
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    text: String = "查看全部"
) {
    val colors = localExtendedColors.current
    // With a null onClick the row gets no clickable modifier at all, so it has no click semantics
    // or ripple rather than a no-op handler.
    val clickableModifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
    // Modifier order matters here: padding comes after clickable, so the padded area is part of
    // the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.collegeFuncBackground, RoundedCornerShape(ComposeScreenUtil.intToDp(6)))
            .then(clickableModifier)
            .padding(
                top = ComposeScreenUtil.intToDp(11),
                bottom = ComposeScreenUtil.toDp(10.5)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Turning off includeFontPadding trims the extra platform font padding, so the text box
        // fits its glyphs when centered beside the icon.
        Text(
            text = text,
            color = colors.collegeAccentBlue,
            fontSize = ComposeScreenUtil.intToSp(12),
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // The arrow is decorative, so its null contentDescription leaves only the label for
        // accessibility services.
        Icon(
            painter = painterResource(id = R.drawable.icon_theme_arrow_right_10),
            contentDescription = null,
            tint = colors.collegeAccentBlue,
            modifier = Modifier
                .padding(start = ComposeScreenUtil.intToDp(2))
                .size(ComposeScreenUtil.intToDp(12))
        )
    }
}
