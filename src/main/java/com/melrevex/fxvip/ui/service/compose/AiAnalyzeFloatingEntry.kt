/*
 * Draws a tappable floating entry made of a one-line text capsule with an icon button overlapping
 * its right end. The outer Box animates its width between icon-only and capsule-plus-icon, and
 * animates a horizontal offset when `shifted` is set. One interaction source feeds both the click
 * handler and the press state, which scales the whole entry down slightly. When expanded, the
 * capsule is built from two stacked layers, a shadow layer and a clipped background holding the
 * text. The icon is composed last, so it is drawn on top of the capsule.
 */
package com.melrevex.fxvip.ui.service.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors

/**
 * Applied to the outermost Box, so a test finding this tag gets the whole entry, capsule and icon
 * together.
 */
internal const val floatingEntryTestTag = "college_ai_analyze_floating_entry"

/**
 * AI 院校分析悬浮入口。
 *
 * 展开时显示带阴影的胶囊文案区域，右端叠加 AI 图标；按下时整体轻微缩小。
 */
@Composable
fun AiAnalyzeFloatingEntry(
    onClick: () -> Unit,
    text: String = "我帮你分析一下这所大学吧",
    expanded: Boolean = true,
    shifted: Boolean = false,
    shiftOffset: Dp = 0.dp,
    modifier: Modifier = Modifier,
) {
    // Passed to `clickable` below, so `pressed` follows touches anywhere on the entry. With
    // `indication = null` there is no ripple, and the scale change is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(
        targetValue = if (pressed) 0.97f else 1f,
        label = "aiAnalyzeFloatingEntryScale"
    )
    val colors = localExtendedColors.current

    // All sizes go through ComposeScreenUtil, so the ratios below hold at any screen scale.
    val buttonSize = ComposeScreenUtil.intToDp(46)
    val expandedWidth = ComposeScreenUtil.toDp(215.5)
    val capsuleHeight = ComposeScreenUtil.intToDp(44)
    // Half the icon width: the part of the capsule's right end that the icon covers.
    val capsuleTrailingHide = buttonSize / 2
    // Text width that stops before the covered end, so text never runs under the icon.
    val textAreaWidth = expandedWidth - capsuleTrailingHide
    val animatedCapsuleWidth by animateDpAsState(
        targetValue = if (expanded) {
            // Gives `expandedWidth + buttonSize / 2`, which is the capsule plus the half of the
            // icon that sticks out past it. For example, with raw values 215.5 and 46, the width
            // is 238.5, and the end-aligned icon starts at 192.5, 23 units inside the capsule.
            expandedWidth + buttonSize - capsuleTrailingHide
        } else {
            buttonSize
        },
        label = "aiAnalyzeFloatingEntryWidth"
    )
    val animatedHorizontalOffset by animateDpAsState(
        targetValue = if (shifted) {
            // When shifted, the entry moves right by half an icon plus the caller's extra
            // `shiftOffset`. When not shifted, it returns to zero.
            buttonSize / 2 + shiftOffset
        } else {
            ComposeScreenUtil.intToDp(0)
        },
        label = "aiAnalyzeFloatingEntryOffset"
    )

    Box(
        modifier = modifier
            .testTag(floatingEntryTestTag)
            .width(animatedCapsuleWidth)
            .height(buttonSize)
            .offset(x = animatedHorizontalOffset, y = 0.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The capsule leaves composition at once when collapsing, while the outer width is still
        // animating down to `buttonSize`.
        if (expanded) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(expandedWidth)
                    .height(capsuleHeight)
            ) {
            // Shadow-only layer, pushed 4 units down so the shadow falls below the capsule. Its
            // corners are rounded only on the start side; the end corners stay square because the
            // icon covers them.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .offset(y = ComposeScreenUtil.intToDp(4))
                    .shadow(
                        elevation = ComposeScreenUtil.intToDp(12),
                        shape = RoundedCornerShape(
                            topStart = capsuleHeight / 2,
                            topEnd = ComposeScreenUtil.intToDp(0),
                            bottomEnd = ComposeScreenUtil.intToDp(0),
                            bottomStart = capsuleHeight / 2
                        ),
                        ambientColor = colors.collegeAiPromptShadow,
                        spotColor = colors.collegeAiPromptShadow
                    )
                    .background(color = Color.Transparent)
            )

            // Visible capsule body. It is clipped to the same half-rounded shape as the shadow
            // layer, so the two outlines match.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(
                        RoundedCornerShape(
                            topStart = capsuleHeight / 2,
                            topEnd = ComposeScreenUtil.intToDp(0),
                            bottomEnd = ComposeScreenUtil.intToDp(0),
                            bottomStart = capsuleHeight / 2
                        )
                    )
                    .background(colors.collegeAiPromptBg),
                contentAlignment = Alignment.CenterStart
            ) {
                // The start padding sits inside `textAreaWidth`, so the text gets 12 units less
                // than that width. `maxLines = 1` keeps long text to one line instead of growing
                // the capsule.
                Text(
                    text = text,
                    modifier = Modifier
                        .width(textAreaWidth)
                        .padding(start = ComposeScreenUtil.intToDp(12)),
                    color = colors.collegeAiPromptText,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = ComposeScreenUtil.intToSp(20),
                    maxLines = 1
                )
            }
            }
        }

        // Aligned to the end of the outer Box at full `buttonSize`. This is what makes it overlap
        // the capsule when expanded and fill the entry when collapsed.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(buttonSize),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.icon_major_ai_button),
                contentDescription = "AI院校分析入口",
                modifier = Modifier.size(buttonSize),
                contentScale = ContentScale.Fit
            )
        }
    }
}
