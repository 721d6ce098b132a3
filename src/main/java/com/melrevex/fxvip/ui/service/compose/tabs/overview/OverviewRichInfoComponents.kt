/*
 * Builds the white section cards and detail item cards for an overview tab, along with their
 * location row and image gallery. OverviewRichInfoSectionCard shows a header, an optional subtitle
 * of up to three lines and any caller content. It adds a see-all button only when a click handler
 * is given. OverviewDetailItemCard stacks a title, an address, a gallery and a cleaned
 * description, and places dividers according to which of these are present. OverviewImageGallery
 * shows either one full-width image or a scrolling strip, and the strip uses a private layout
 * modifier to extend into the card's horizontal padding. Colors come from localExtendedColors, and
 * every size passes through intToDp or intToSp.
 */
package com.melrevex.fxvip.ui.service.compose.tabs.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.theme.localExtendedColors
import com.melrevex.fxvip.ui.service.compose.GlideNetworkImage
import com.melrevex.fxvip.ui.service.compose.tabs.CollegeDetailHorizontalDivider
import com.melrevex.fxvip.widget.compose.ComposeSeeMoreButton
import com.melrevex.fxvip.widget.compose.CustomEllipsizeText

/**
 * The same onClick is attached to both the subtitle text and the see-all button, so either one
 * triggers the same action.
 */
@Composable
fun OverviewRichInfoSectionCard(
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    val colors = localExtendedColors.current
    // The clip comes before the background so that the white fill takes the rounded 18dp corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.intToDp()))
            .background(Color.White)
    ) {
        // Only start, top and end are padded here, because the bottom gap is supplied by the
        // spacers below this column in both branches.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.intToDp(), top = 16.intToDp(), end = 16.intToDp())
        ) {
            SectionHeader(title)
            // A null or blank subtitle skips both its spacer and the text, so the content or the
            // bottom spacer follows the header directly.
            if (!subtitle.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(12.intToDp()))
                CustomEllipsizeText(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
                    style = TextStyle(
                        color = colors.collegePrimaryText,
                        fontSize = 14.intToSp(),
                        lineHeight = 25.intToSp(),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    ),
                    maxLines = 3,
                    colorSpan = "  更多",
                    spanStyle = SpanStyle(
                        color = colors.collegeAccentBlue,
                        fontSize = 12.intToSp(),
                        fontWeight = FontWeight.Medium
                    ),
                    drawableRight = R.drawable.icon_arrow_right_10,
                    drawableSize = 12.intToDp(),
                    drawableTint = colors.collegeAccentBlue
                )
            }
            // Caller content gets the same 12dp gap as the subtitle and is placed inside the
            // padded column.
            if (content != null) {
                Spacer(modifier = Modifier.height(12.intToDp()))
                content()
            }
        }

        // Both branches end with a 16dp bottom spacer; with onClick, a 12dp gap and the button,
        // padded on its own, come before it.
        if (onClick != null) {
            Spacer(modifier = Modifier.height(12.intToDp()))
            ComposeSeeMoreButton(
                onClick = onClick,
                modifier = Modifier.padding(horizontal = 16.intToDp()),
                text = "查看全部"
            )
            Spacer(modifier = Modifier.height(16.intToDp()))
        } else {
            Spacer(modifier = Modifier.height(16.intToDp()))
        }
    }
}

/**
 * With font padding turned off, the text box hugs the glyphs, so the surrounding spacers alone set
 * the vertical gaps.
 */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    val colors = localExtendedColors.current
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = colors.collegePrimaryText,
        fontSize = 16.intToSp(),
        fontWeight = FontWeight.Bold,
        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
    )
}

@Composable
fun OverviewDetailItemCard(
    title: String,
    address: String?,
    images: List<String>,
    description: String?,
    modifier: Modifier = Modifier,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    onImageClick: ((Int) -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val colors = localExtendedColors.current
    // The interaction source is remembered so it survives recomposition, and it is paired with
    // indication = null below so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Strip a leading repeat of the title and separator characters; fall back to the raw text if nothing remains
    val cleanDescription = description?.let {
        // For example, title "Library" and description "Library: open daily" give "open daily".
        // The description "Library" alone leaves nothing, so the original untrimmed text is used
        // instead.
        it.trim()
            .removePrefix(title)
            .trim('：', ':', '，', ',', '、', ' ')
            .takeIf { text -> text.isNotBlank() } ?: it
    }
    // The divider under the header appears only when something follows it, meaning images or a
    // non-blank cleaned description; an address alone does not count.
    val shouldShowDivider = images.isNotEmpty() || !cleanDescription.isNullOrBlank()
    Column(modifier = modifier.fillMaxWidth()) {
        // The padding is applied after the background and the click modifier, so the whole padded
        // area is colored and tappable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.collegeCardBg, shape = RoundedCornerShape(12.intToDp()))
                .then(
                    if (onClick != null) {
                        // With indication set to null, tapping the card runs onClick with no
                        // visual press feedback.
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick
                        )
                    } else {
                        Modifier
                    }
                )
                .padding(horizontal = 12.intToDp(), vertical = 14.intToDp())
        ) {
            Text(
                text = title,
                color = colors.collegePrimaryText,
                fontSize = 16.intToSp(),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // A blank address is treated the same as null, and the row is left out.
            if (!address.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(6.intToDp()))
                LocationInfoRow(address = address)
            }
            if (shouldShowDivider) {
                CollegeDetailHorizontalDivider(
                    modifier = Modifier.padding(top = 12.intToDp()),
                    color = colors.collegeDivider
                )
            }

            // This check uses the raw list, so a list made only of blank URLs still gets the
            // spacer while the gallery itself draws nothing.
            if (images.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.intToDp()))
                OverviewImageGallery(images = images, onImageClick = onImageClick)
            }

            // The cleaned text, not the raw description, is shown, capped at three lines with an
            // ellipsis.
            if (!cleanDescription.isNullOrBlank()) {
                Spacer(modifier = Modifier.height(6.intToDp()))
                Text(
                    text = cleanDescription,
                    color = colors.collegeSecondaryText,
                    fontSize = 14.intToSp(),
                    lineHeight = 25.intToSp(),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Caller content always gets its own divider, even when the earlier divider was shown.
            // No spacer follows it, so the content supplies its own top spacing.
            if (content != null) {
                CollegeDetailHorizontalDivider(
                    modifier = Modifier.padding(top = 12.intToDp()),
                    color = colors.collegeDivider
                )
                content()
            }
        }
    }
}

/**
 * The address is kept to one line and ellipsized, so long addresses do not change the card's
 * height.
 */
@Composable
fun LocationInfoRow(
    address: String,
    modifier: Modifier = Modifier
) {
    val colors = localExtendedColors.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon has no content description, so it is treated as decoration next to the address
        // text.
        Icon(
            painter = painterResource(R.drawable.icon_sign_big_location),
            contentDescription = null,
            modifier = Modifier.size(14.intToDp()),
            tint = colors.collegeHintText
        )
        Spacer(modifier = Modifier.width(2.intToDp()))
        Text(
            text = address,
            color = colors.collegeHintText,
            fontSize = 12.intToSp(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

@Composable
fun OverviewImageGallery(
    images: List<String>,
    modifier: Modifier = Modifier,
    onImageClick: ((Int) -> Unit)? = null
) {
    // Blank URLs are dropped before counting, so onImageClick receives indexes into validImages.
    // For example, from ["a", "", "b"], tapping "b" reports 1, not 2.
    val validImages = images.filter { it.isNotBlank() }
    if (validImages.isEmpty()) return

    when {
        // A single image fills the width, and its height follows from the fixed aspect ratio.
        validImages.size == 1 -> {
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.intToDp()))
                    .then(if (onImageClick != null) Modifier.clickable { onImageClick(0) } else Modifier),
                contentAlignment = Alignment.TopStart
            ) {
                GlideNetworkImage(
                    url = validImages.first(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.9044776f)
                )
            }
        }

        else -> {
            // 12dp equals the horizontal padding of OverviewDetailItemCard's inner column.
            // Widening by this amount lets the strip reach the card edges, while contentPadding
            // keeps the first and last images in line with the text.
            val scrollableGalleryPadding = 12.intToDp()
            LazyRow(
                modifier = modifier
                    .fillMaxWidth()
                    .ignoreParentHorizontalPadding(scrollableGalleryPadding),
                contentPadding = PaddingValues(horizontal = scrollableGalleryPadding),
                horizontalArrangement = Arrangement.spacedBy(4.intToDp())
            ) {
                // Each tile is 150 units wide, and with the 75:45 ratio it is 90 units tall; tiles
                // are spaced 4 units apart.
                itemsIndexed(validImages) { index, imageUrl ->
                    GlideNetworkImage(
                        url = imageUrl,
                        modifier = Modifier
                            .width(150.intToDp())
                            .aspectRatio(75f / 45f)
                            .clip(RoundedCornerShape(4.intToDp()))
                            .then(if (onImageClick != null) Modifier.clickable { onImageClick(index) } else Modifier)
                    )
                }
            }
        }
    }
}

// Measures the content wider by [padding] on each side and shifts it left, so it extends into the parent's horizontal padding
private fun Modifier.ignoreParentHorizontalPadding(
    padding: androidx.compose.ui.unit.Dp
): Modifier = this.layout { measurable, constraints ->
    val paddingPx = padding.roundToPx()
    // Only the maximum width grows, by twice the padding. For example, maxWidth 300px with a
    // padding of 36px allows the child up to 372px.
    val widenedConstraints = constraints.copy(
        maxWidth = if (constraints.maxWidth == Constraints.Infinity) {
            Constraints.Infinity
        } else {
            constraints.maxWidth + (paddingPx * 2)
        }
    )
    val placeable = measurable.measure(widenedConstraints)
    // The reported size keeps the parent's original maxWidth, so siblings and the parent's layout
    // do not see the extra width.
    layout(constraints.maxWidth, placeable.height) {
        // Shifting by -paddingPx centers the widened child over the slot; placeRelative mirrors
        // this offset in right-to-left layouts.
        placeable.placeRelative(
            x = -paddingPx,
            y = 0
        )
    }
}
