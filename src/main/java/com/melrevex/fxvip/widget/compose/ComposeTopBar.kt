/*
 * Draws a fixed-height top bar as one Box with three independent slots: a back area at the start,
 * centered custom content or a title, and a right action at the end. Each slot appears only when
 * its inputs are non-null. Each slot's taps are enabled only when its handler is supplied. All
 * sizes pass through ComposeScreenUtil conversions, so the numbers here are design units rather
 * than raw dp or sp.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R

/**
 * navigationIcon defaults to the back drawable, so callers must pass null explicitly to hide it.
 * The back area still shows if backText alone is given.
 */
@Composable
fun ComposeTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = Color(0xFF333333),
    backgroundColor: Color = Color.White,
    navigationIcon: Painter? = painterResource(R.drawable.icon_toolbar_back_black),
    backText: String? = null,
    onBackClick: (() -> Unit)? = null,
    rightText: String? = null,
    rightTextColor: Color? = null,
    rightIcon: Painter? = null,
    onRightClick: (() -> Unit)? = null,
    showRedDot: Boolean = false,
    customContent: (@Composable () -> Unit)? = null,
    statusBarPadding: Boolean = true
) {
    // The background comes before the inset padding, so its color also fills the status-bar strip.
    // The height comes after the padding, so the total height is the inset plus 44 units, and the
    // bar keeps a 44-unit content area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .then(
                if (statusBarPadding) {
                    Modifier.windowInsetsPadding(WindowInsets.statusBars)
                } else {
                    // The bare Modifier leaves the chain unchanged when the inset is not wanted.
                    Modifier
                }
            )
            .height(ComposeScreenUtil.intToDp(44))

    ) {
        // The row is shown even without a handler. Enabled is then false, so it displays but does
        // not react to taps.
        if (navigationIcon != null || backText != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .noRippleClickable(enabled = onBackClick != null, onClick = { onBackClick?.invoke() })
                    .padding(start = ComposeScreenUtil.intToDp(16), end = ComposeScreenUtil.intToDp(15)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (navigationIcon != null) {
                    Icon(
                        painter = navigationIcon,
                        contentDescription = "返回",
                        tint = Color.Unspecified
                    )
                }
                // The 5-unit spacer is added whenever backText exists, including when no icon
                // precedes it.
                if (backText != null) {
                    Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(5)))
                    Text(
                        text = backText,
                        color = titleColor,
                        fontSize = ComposeScreenUtil.intToSp(15)
                    )
                }
            }
        }

        // customContent takes precedence, and title is ignored whenever it is supplied. Both are
        // centered over the whole bar with 50 units of horizontal padding, leaving room for the
        // side slots.
        if (customContent != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = ComposeScreenUtil.intToDp(50))
            ) {
                customContent()
            }
        } else if (title != null) {
            // The title is limited to one line and ends in an ellipsis once it no longer fits
            // between the 50-unit margins.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(
                        horizontal = ComposeScreenUtil.intToDp(50)
                    ),
                color = titleColor,
                fontSize = ComposeScreenUtil.intToSp(18),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The extra Box wraps the row so the red dot can be stacked over the row's top-end corner.
        if (rightText != null || rightIcon != null) {
            Box(Modifier.align(Alignment.CenterEnd)) {
                Row(
                    modifier = Modifier
                        .noRippleClickable(enabled = onRightClick != null, onClick = { onRightClick?.invoke() })
                        .padding(end = ComposeScreenUtil.intToDp(15)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // With no rightTextColor, the right text uses titleColor to match the rest of
                    // the bar.
                    if (rightText != null) {
                        Text(
                            text = rightText,
                            color = rightTextColor ?: titleColor,
                            fontSize = ComposeScreenUtil.intToSp(15)
                        )
                    }
                    if (rightIcon != null) {
                        // The gap is inserted only between text and icon, so an icon alone sits
                        // flush against the 15-unit end padding.
                        if (rightText != null) {
                            Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(5)))
                        }
                        Icon(
                            painter = rightIcon,
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }

                // The dot is declared after the row, so it draws on top of it. It lives inside
                // this branch, so showRedDot has no effect unless rightText or rightIcon is set.
                // It aligns to the wrapper's top end, which is the outer edge of the row's end
                // padding.
                if (showRedDot) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(ComposeScreenUtil.intToDp(6))
                            .clip(CircleShape)
                            .background(Color.Red)
                    )
                }
            }
        }
    }
}
