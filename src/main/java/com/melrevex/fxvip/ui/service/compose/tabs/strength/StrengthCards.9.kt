package com.melrevex.fxvip.ui.service.compose.tabs.strength

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.widget.compose.ComposeSeeMoreButton
import kotlin.math.max

private const val LABS_PER_ROW = 5

private const val DOUBLE_SPAN = 2

private const val DOUBLE_COLUMNS = 2

// Key that stands for the "all" option
private const val ALL_KEY = "__all__"

private val HEADER_SHAPE = RoundedCornerShape(
    topStart = ComposeScreenUtil.intToDp(10),
    topEnd = ComposeScreenUtil.intToDp(10)
)

private val DefaultCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(12))
private val largeCardShape = RoundedCornerShape(ComposeScreenUtil.intToDp(6))

@Composable
fun StrengthSectionCard(
    title: String,
    modifier: Modifier = Modifier,
    shape: Shape = DefaultCardShape,
    count: Int? = null,
    showMore: Boolean = false,
    onMore: (() -> Unit)? = null,
    spacing: Dp = ComposeScreenUtil.intToDp(6),
    trailing: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = AppTheme.extendedColors
    // A null or zero count shows the bare title; a count of 3 gives "Title(3)".
    val displayTitle = if (count != null && count > 0) "$title($count)" else title
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.cardBackground())
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ComposeScreenUtil.intToDp(16),
                    top = ComposeScreenUtil.intToDp(12),
                    end = ComposeScreenUtil.intToDp(16),
                    bottom = ComposeScreenUtil.intToDp(if (showMore) 0 else 16)
                )
        ) {
            StrengthSectionHeader(
                title = displayTitle,
                color = colors.titleText(),
                modifier = Modifier.fillMaxWidth(),
                trailing = trailing
            )
            // The gap is slightly smaller when a trailing slot is present.
            val headerSpacing =
                if (trailing == null) ComposeScreenUtil.intToDp(12) else ComposeScreenUtil.toDp(10.5)
            Spacer(modifier = Modifier.height(headerSpacing))
            content()
        }
        // 如果需要显示查看更多按钮，添加到卡片内部
        if (showMore) {
            Spacer(modifier = Modifier.height(spacing)) // 让按钮和卡片留出间距
            ComposeSeeMoreButton(
                onClick = onMore,
                modifier = Modifier.padding(
                    horizontal = ComposeScreenUtil.intToDp(16),
                    vertical = 0.dp
                )
            )
            Spacer(modifier = Modifier.height(ComposeScreenUtil.intToDp(16)))
        }
    }
}

@Composable
private fun StrengthSectionHeader(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
    trailing: (@Composable RowScope.() -> Unit)? = null
) {
    // The trailing slot is measured first so the title gets only the width left over. For example,
    // a maxWidth of 300px with a 100px trailing slot gives the title 200px.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val trailingPlaceables = subcompose("trailing") {
            // The Row is emitted even when trailing is null. An empty Row measures 0 wide, so the
            // title then gets the full width.
            Row { trailing?.invoke(this) }
        }.map { measurable ->
            measurable.measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
        }
        val trailingWidth = trailingPlaceables.maxOfOrNull { it.width } ?: 0
        // When the trailing slot is wider than the header, this clamps to 0 so the title is never
        // measured with a negative width.
        val availableWidth = max(constraints.maxWidth - trailingWidth, 0)
        val titlePlaceable = subcompose("title") {
            Text(
                text = title,
                color = color
            )
        }.first().measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = availableWidth,
                minHeight = 0
            )
        )
        val spacingPx = ComposeScreenUtil.intToDp(4).roundToPx()
        val trailingHeight = trailingPlaceables.maxOfOrNull { it.height } ?: 0
        // The title reserves a 4dp gap below it. The header takes whichever is taller, that or the
        // trailing slot, kept within the incoming height bounds.
        val contentHeight = constraints.constrainHeight(
            max(titlePlaceable.height + spacingPx, trailingHeight)
        )
        // Both children are top-aligned. The trailing slot sits flush with the end edge because
        // its x is maxWidth minus its own width.
        layout(constraints.maxWidth, contentHeight) {
            // Title on the start side, trailing slot pinned to the end
            titlePlaceable.placeRelative(0, 0)
            trailingPlaceables.forEach { placeable ->
                placeable.placeRelative(constraints.maxWidth - placeable.width, 0)
            }
        }
    }
}
