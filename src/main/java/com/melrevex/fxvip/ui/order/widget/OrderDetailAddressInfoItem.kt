/*
 * Renders the order-detail timeline as a Compose column. LogisticsTimeline reads the list from a
 * State, marks each entry as first, middle or last, and wraps it in TimelineItem, which places a
 * TimelineNode canvas beside the entry's content. GetTimelineContents picks the content composable
 * from the entry's runtime subtype, so the address, trace, status and status-with-track rows each
 * draw their own text and send taps through the shared onItemClick callback. The item count is
 * passed down to every row, so a timeline with one entry draws no connecting line. StatusContent
 * also runs a per-second countdown tied to the entry's expire value.
 */
package com.melrevex.fxvip.ui.order.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.melrevex.common.commonutils.TimeUtil
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.colorIcon
import com.melrevex.fxvip.ui.compose.colorLink
import com.melrevex.fxvip.ui.compose.colorStatusText
import com.melrevex.fxvip.ui.compose.colorTextHint
import com.melrevex.fxvip.ui.compose.colorTextPrimary
import com.melrevex.fxvip.ui.compose.colorTextSecondary
import com.melrevex.fxvip.ui.compose.colorTimeline
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailAddress
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailStatus
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailStatusWithTrack
import com.melrevex.fxvip.ui.order.widget.OrderDetailTimelineContentType.OrderDetailTrace
import com.melrevex.fxvip.utils.extensions.formatSecondsCountdown
import com.melrevex.fxvip.utils.extensions.getString
import com.melrevex.fxvip.utils.extensions.maskMiddle

import kotlinx.coroutines.delay

/**
 * Reading contents.value here subscribes this composable to the State, so a new list recomposes
 * the whole timeline. count is the list size, captured once and passed to every item.
 */
@Composable
fun LogisticsTimeline(
    contents: State<List<OrderDetailTimelineContentType>>,
    onItemClick: (OrderDetailTimelineContentType) -> Unit
) {
    val list = contents.value
    val count = list.size
    Column {
        list.forEachIndexed { index, contentType ->
            when (index) {
                0 -> {
                    TimelineItem(
                        position = TimelineNodePosition.FIRST,
                        content = {
                            GetTimelineContents(
                                TimelineNodePosition.FIRST,
                                contentType,
                                onItemClick,
                                count = count
                            )
                        },
                        count = count
                    )
                }

                list.size - 1 -> {
                    TimelineItem(
                        position = TimelineNodePosition.LAST,
                        content = {
                            GetTimelineContents(
                                TimelineNodePosition.LAST,
                                contentType,
                                onItemClick,
                                count = count
                            )
                        },
                        count = count
                    )
                }

                else -> {
                    TimelineItem(
                        position = TimelineNodePosition.MIDDLE,
                        content = {
                            GetTimelineContents(
                                TimelineNodePosition.MIDDLE,
                                contentType,
                                onItemClick,
                                count = count
                            )
                        },
                        count = count
                    )
                }
            }
        }
    }

}

/**
 * Chooses the content composable by the entry's runtime type. Any other subtype falls into the
 * empty else branch and leaves the content box blank. Only StatusContent uses position and count,
 * and only status rows get no click handler.
 */
@Composable
fun GetTimelineContents(
    position: TimelineNodePosition,
    type: OrderDetailTimelineContentType,
    onItemClick: (OrderDetailTimelineContentType) -> Unit,
    count: Int,
) {

    when (type) {
        is OrderDetailAddress -> {
            AddressContent(type, onItemClick)
        }

        is OrderDetailTrace -> {
            LogisticsUpdateContent(type, onItemClick)
        }

        is OrderDetailStatus -> {
            // Spacing is added only when another entry follows in a multi-entry list. With three
            // entries, a status at index 0 or 1 gets it and one at index 2 does not. A lone entry
            // never gets it.
            StatusContent(type, count > 1 && position != TimelineNodePosition.LAST)
        }

        is OrderDetailStatusWithTrack -> {
            StatusWithTrackContent(type, onItemClick)
        }

        else -> {

        }
    }
}

/**
 * Shows the delivery address, with styling switched by orderFinished. Finished orders get 16sp
 * medium primary text, a top-aligned row and a bold arrow. Unfinished ones use 14sp normal text,
 * colored primary when canChangeAddress is true and hint otherwise.
 */
@Composable
fun AddressContent(
    address: OrderDetailAddress,
    onItemClick: (OrderDetailTimelineContentType) -> Unit = {},
) {
    // True means collapsed: the location gets one line and the name/phone row is hidden. remember
    // has no key, so the initial value comes from the first composition only and does not follow
    // later changes to orderFinished.
    var isExpandAddress by remember { mutableStateOf(!address.orderFinished) }
    val isFinished = address.orderFinished
    val addressColor = if (address.orderFinished || address.canChangeAddress) {
        colorTextPrimary
    } else {
        colorTextHint
    }
    val fontWeight = if (address.orderFinished) FontWeight.Medium else FontWeight.Normal
    val fontSize = if (address.orderFinished) {
        ComposeScreenUtil.intToSp(16)
    } else {
        ComposeScreenUtil.intToSp(14)
    }
    val highlightColor = if (address.orderFinished) {
        colorTextPrimary
    } else if (address.canChangeAddress) {
        colorTextSecondary
    } else {
        colorTextHint
    }
    // A collapsed address is cut to one line with an ellipsis. Once expanded, it may wrap without
    // limit.
    val maxLines = if (isExpandAddress) 1 else Int.MAX_VALUE

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Taps reach the callback only for finished orders; for unfinished orders a
                    // tap only expands the address. The handler never sets the flag back to true,
                    // so an expanded address stays expanded while this composable remains in
                    // composition.
                    if (isFinished) {
                        onItemClick.invoke(address)
                    }
                    if (isExpandAddress) {
                        isExpandAddress = false
                    }
                },
            verticalAlignment = if (isFinished) {
                Alignment.Top
            } else {
                Alignment.CenterVertically
            }
        ) {
            Text(
                text = address.data.location ?: "",
                modifier = Modifier
                    .weight(1f),
                color = addressColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
            // 订单完成时显示箭头
            if (isFinished) {
                Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                Image(
                    painter = painterResource(R.drawable.icon_white_arrow_bold_right),
                    "switch Address",
                    modifier = Modifier
                        .padding(top = ComposeScreenUtil.intToDp(5))
                        .size(ComposeScreenUtil.intToDp(12)),
                    colorFilter = ColorFilter.tint(colorTextPrimary)
                )
            }
            // 默认收起
            if (isExpandAddress && !isFinished) {
                Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                // The right-pointing arrow, rotated by 90 degrees, is the expand hint. It
                // disappears once the row expands, and finished orders show the bold arrow
                // instead.
                Image(
                    painter = painterResource(R.drawable.icon_white_arrow_right),
                    "Expand Address",
                    modifier = Modifier
                        .size(ComposeScreenUtil.intToDp(12))
                        .rotate(90F),
                    colorFilter = ColorFilter.tint(colorIcon)
                )
            }
        }

        // The contact row appears only while expanded. For finished orders that is from the start,
        // since the flag begins false.
        AnimatedVisibility(!isExpandAddress) {
            Column {
                Spacer(
                    Modifier.height(
                        if (isFinished) {
                            ComposeScreenUtil.intToDp(8)
                        } else {
                            ComposeScreenUtil.intToDp(6)
                        }
                    )
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The name takes the remaining width and ellipsizes, so the phone text and the
                    // badge keep their full size.
                    Text(
                        text = address.data.name ?: "",
                        modifier = Modifier.weight(1f),
                        color = colorTextSecondary,
                        fontSize = ComposeScreenUtil.intToSp(12),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The leading space separates the phone text from a name that fills its width.
                    Text(
                        text = " " + address.data.mobile.maskMiddle(3, 4),
                        color = colorTextSecondary,
                        fontSize = ComposeScreenUtil.intToSp(12)
                    )
                    Spacer(Modifier.width(ComposeScreenUtil.intToDp(6)))
                    Text(
                        text = "号码保护中",
                        modifier = Modifier
                            .background(
                                colorLink.copy(alpha = 0.08f),
                                RoundedCornerShape(ComposeScreenUtil.intToDp(4))
                            )
                            .padding(
                                horizontal = ComposeScreenUtil.intToDp(6),
                                vertical = ComposeScreenUtil.intToDp(2)
                            ),
                        color = colorLink,
                        fontSize = ComposeScreenUtil.intToSp(10),
                    )
                }
            }
        }
    }
}

/**
 * Preview with plain Text placeholders and count 2, so both nodes draw their dashed connector: the
 * first item below its dot and the last item above it.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun LogisticsTimelinePreview() {
    Column {
        TimelineItem(
            position = TimelineNodePosition.FIRST,
            content = {
                Text(text = "物流更新")
            },
            count = 2
        )

        TimelineItem(
            position = TimelineNodePosition.LAST,
            content = {
                Text(text = "收货地址")
            },
            count = 2
        )
    }
}

/**
 * Same two-node layout as the preview above, with a different label in the first item.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun LogisticsTimelineWaitPayPreview() {
    Column {
        TimelineItem(
            position = TimelineNodePosition.FIRST,
            content = {
                Text(text = "待支付")
            },
            count = 2
        )

        TimelineItem(
            position = TimelineNodePosition.LAST,
            content = {
                Text(text = "收货地址")
            },
            count = 2
        )

    }
}

/**
 * Shows only the first entry of traceList: its acceptTime, formatted by TimeUtil, as a bold
 * heading, and its content clipped to two lines. A null or empty list leaves both texts empty
 * instead of failing. The whole column is one tap target, with no ripple because indication is
 * null, and it passes the trace to onItemClick.
 */
@Composable
fun LogisticsUpdateContent(
    trace: OrderDetailTrace,
    onItemClick: (OrderDetailTimelineContentType) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(bottom = ComposeScreenUtil.intToDp(14))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onItemClick.invoke(trace)
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 物流时间
            Text(
                text = trace.data.traceList?.getOrNull(0)?.acceptTime?.let { TimeUtil.formatTime(it) }.orEmpty(),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                fontSize = ComposeScreenUtil.intToSp(14)
            )
            Text(
                text = "查看物流",
                color = colorLink,
                fontSize = ComposeScreenUtil.intToSp(12)
            )
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
            Image(
                painter = painterResource(R.drawable.icon_white_arrow_right),
                null,
                modifier = Modifier
                    .size(ComposeScreenUtil.intToDp(12)),
                colorFilter = ColorFilter.tint(colorLink)
            )
        }
        Spacer(Modifier.height(ComposeScreenUtil.intToDp(4)))
        // 物流内容
        Text(
            text = trace.data.traceList?.getOrNull(0)?.content ?: "",
            color = colorTextPrimary,
            fontSize = ComposeScreenUtil.intToSp(14),
            lineHeight = ComposeScreenUtil.intToSp(20),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * Builds a status line from a main text and an extra text. When expire is set, the extra text is a
 * live countdown or the overdue string; otherwise it is extraContent as given.
 */
@Composable
fun StatusContent(
    status: OrderDetailStatus,
    addTopSpace: Boolean,
) {
    val extraContentText = if (status.expire != null) {
        // expire is compared in seconds against System.currentTimeMillis(), so it is treated
        // as epoch seconds. Example: expire 90 s after now gives initialSeconds 90. A time already
        // past gives zero or less, and the overdue text is shown instead. remember keeps the first
        // result until expire changes.
        val initialSeconds = remember(status.expire) {
            (status.expire!! * 1000L - System.currentTimeMillis()) / 1000L
        }

        // 如果还有剩余时间，启动倒计时
        if (initialSeconds > 0) {
            // The counter is also keyed on expire, so a new expire restarts it from the new
            // initialSeconds instead of continuing the old count.
            var remainingSeconds by remember(status.expire) {
                mutableStateOf(initialSeconds)
            }
            // The effect runs once per expire value. It is cancelled if expire changes or the row
            // leaves composition, and in that case the finished callback does not fire. Each step
            // waits one second and then decrements the state, which recomposes the text: starting
            // from 3, it shows 3, 2, 1, 0 and then calls onCountdownFinished.
            LaunchedEffect(status.expire) {
                while (remainingSeconds > 0) {
                    delay(1000)
                    remainingSeconds -= 1
                }
                // After reaching zero, the text still comes from the countdown branch and shows
                // zero, because initialSeconds stays remembered as positive for this expire value.
                status.onCountdownFinished?.invoke()
            }

            "${remainingSeconds.formatSecondsCountdown()}后订单将自动取消"
        } else {
            // 倒计时结束，显示过期状态
            getString(R.string.order_overdue)
        }
    } else {
        status.extraContent
    }

    // addTopSpace sets this row's bottom padding to 14dp or zero. The main text uses contentText
    // unless it is null or blank, and otherwise falls back to getString(status.content).
    Row(
        modifier = Modifier.padding(
            bottom = if (addTopSpace) {
                ComposeScreenUtil.intToDp(14)
            } else {
                ComposeScreenUtil.intToDp(0)
            }
        ),
        verticalAlignment = Alignment.Top
    ) {
        // 订单状态
        Text(
            text = status.contentText.takeIf { !it.isNullOrBlank() }
                ?: getString(status.content),
            color = status.textColor,
            fontSize = ComposeScreenUtil.intToSp(14)
        )
        // Both texts share textColor. The extra text takes the remaining width and wraps, while
        // the main text keeps its natural width.
        Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
        // 订单状态补充说明
        Text(
            text = extraContentText,
            modifier = Modifier.weight(1f),
            color = status.textColor,
            fontSize = ComposeScreenUtil.intToSp(14),
        )
    }
}

/**
 * A single-line status row with a link-colored prompt and an arrow on the right. The whole row,
 * padded 14dp below, is one tap target without a ripple and passes the status to onItemClick.
 */
@Composable
fun StatusWithTrackContent(
    status: OrderDetailStatusWithTrack,
    onItemClick: (OrderDetailTimelineContentType) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .padding(bottom = ComposeScreenUtil.intToDp(14))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onItemClick.invoke(status)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = status.content,
            modifier = Modifier.weight(1f),
            color = colorStatusText,
            fontSize = ComposeScreenUtil.intToSp(14)
        )
        Text(
            text = "查看物流",
            color = colorLink,
            fontSize = ComposeScreenUtil.intToSp(12)
        )
        Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
        Image(
            painter = painterResource(R.drawable.icon_white_arrow_right),
            null,
            modifier = Modifier
                .size(ComposeScreenUtil.intToDp(12)),
            colorFilter = ColorFilter.tint(colorLink)
        )
    }
}

/**
 * Lays a 6dp node column beside the content box, which takes the rest of the width after an 8dp
 * gap. Lines are drawn only when count is above one, so a lone item shows just its dot.
 */
@Composable
fun TimelineItem(
    position: TimelineNodePosition,
    content: @Composable () -> Unit,
    count: Int,
) {

    // 行高取内容的最大固有高度，使时间线能撑满整行
    Row(verticalAlignment = Alignment.Top, modifier = Modifier.height(IntrinsicSize.Max)) {
        // 时间线节点
        TimelineNode(position, count > 1)

        // 内容区域
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = ComposeScreenUtil.intToDp(8)),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Draws one node: a dot of radius 3dp, centered horizontally and 10dp from the top, plus dashed
 * vertical connectors above and below it. The top line starts at y 0 and the bottom line ends at
 * the canvas height, so connectors of adjacent items meet at the row boundary.
 */
@Composable
fun TimelineNode(
    position: TimelineNodePosition,
    showLine: Boolean
) {
    val lineWidth = ComposeScreenUtil.toDp(0.5)
    val nodeRadius = ComposeScreenUtil.intToDp(3)
    val nodeColor = colorTimeline
    val lineColor = colorTimeline
    val lineTopOrBottomPadding = ComposeScreenUtil.intToDp(4)
    Canvas(
        modifier = Modifier
            .width(ComposeScreenUtil.intToDp(6))
            .fillMaxHeight()
    ) {
        // Dashes and gaps are each 2.1dp long, converted to pixels inside the draw scope. The
        // phase is 0, so every line starts with a dash at its own start point.
        val pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(
                (ComposeScreenUtil.toDp(2.1)).toPx(),
                (ComposeScreenUtil.toDp(2.1)).toPx()
            ),
            0f
        )
        // The dot's center sits at a fixed 10dp from the top rather than at the middle of the row,
        // so it stays near the top however tall the content grows.
        val center = Offset(size.width / 2, ComposeScreenUtil.intToDp(10).toPx())
        // Only non-first nodes draw the upper connector. It ends 4dp above the dot, at 10 - 3 - 4
        // = 3dp from the top.
        if (position != TimelineNodePosition.FIRST && showLine) {
            drawLine(
                color = lineColor,
                start = Offset(center.x, 0f),
                end = Offset(
                    center.x,
                    center.y - nodeRadius.toPx() - lineTopOrBottomPadding.toPx()
                ),
                strokeWidth = lineWidth.toPx(),
                pathEffect = pathEffect
            )
        }

        drawCircle(
            color = nodeColor,
            radius = nodeRadius.toPx(),
            center = center
        )

        // Only non-last nodes draw the lower connector, which starts 4dp below the dot at 10 + 3 +
        // 4 = 17dp and runs to the bottom of the row. With a single FIRST item showLine is false,
        // so neither line appears.
        if (position != TimelineNodePosition.LAST && showLine) {
            drawLine(
                color = lineColor,
                start = Offset(
                    center.x,
                    center.y + nodeRadius.toPx() + lineTopOrBottomPadding.toPx()
                ),
                end = Offset(center.x, size.height),
                strokeWidth = lineWidth.toPx(),
                pathEffect = pathEffect
            )
        }
    }
}
