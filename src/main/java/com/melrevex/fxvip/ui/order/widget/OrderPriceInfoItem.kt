/*
 * Renders the price and info section of an order detail screen as a vertical list of label/value
 * rows built from OrderDetailInfoListType items. OrderPriceInfoItem reads the list from a State,
 * so assigning a new list to that State redraws the section. It picks a row layout for each item
 * subtype, and every row starts with OrderDetailInfoTitle and pushes its value to the right edge.
 * Clicks leave through two callbacks: onAction receives the tapped BasicAction item, and
 * onUpgradeExplainClick is passed to the UpgradeExplainView banner shown under each UpgradePrice
 * row. The preview sends one sample item of each handled subtype through the same path.
 */
package com.melrevex.fxvip.ui.order.widget

import android.text.SpannableStringBuilder
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.content.ContextCompat
import coil.compose.rememberAsyncImagePainter
import com.aghajari.compose.text.asAnnotatedString
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.local.order.OrderDetailInfoListType
import com.melrevex.fxvip.ui.compose.contentColor
import com.melrevex.fxvip.ui.compose.iconTintColor
import com.melrevex.fxvip.ui.compose.signWarningColor
import com.melrevex.fxvip.ui.compose.sansNumberFontFamily
import com.melrevex.fxvip.ui.compose.titleColor
import com.melrevex.fxvip.ui.order.provider.detail.price.PriceSignType
import com.melrevex.fxvip.ui.order.provider.detail.price.formatPrice
import com.melrevex.fxvip.utils.extensions.getString

/**
 * Left-hand label used by every row type; its vertical padding gives each row its vertical
 * spacing, since the value text beside it has no padding of its own.
 */
@Composable
fun OrderDetailInfoTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(vertical = ComposeScreenUtil.intToDp(8)),
        color = titleColor(),
        fontSize = ComposeScreenUtil.intToSp(14),
    )
}

/**
 * 订单详情页信息列表，用于金额信息列表
 */
@Composable
fun OrderPriceInfoItem(
    contents: State<List<OrderDetailInfoListType>>,
    onUpgradeExplainClick: (() -> Unit)? = null,
    onAction: ((OrderDetailInfoListType.BasicAction) -> Unit)? = null,
) {
    // Items are stacked in list order with no separators or gaps between them. Any subtype not
    // matched below falls to the else branch and draws nothing. The map result is not kept; the
    // call only walks the list.
    Column {
        // Reading contents.value here subscribes this composable to the State, so replacing the
        // list recomposes all rows.
        contents.value.map { t ->
            when (t) {
                is OrderDetailInfoListType.Basic -> {
                    // weight(1f) on the value text gives it all the width left after the title,
                    // and TextAlign.End pins it to the right edge; a long value wraps inside that
                    // space instead of pushing the title aside.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OrderDetailInfoTitle(getString(t.title))
                        Text(
                            text = t.content,
                            modifier = Modifier.weight(1f),
                            color = contentColor(),
                            fontSize = ComposeScreenUtil.intToSp(14),
                            textAlign = TextAlign.End
                        )
                    }
                }

                is OrderDetailInfoListType.BasicAction -> {
                    // Remembered per item inside the loop and supplied so that clickable can take
                    // a null indication, which removes the press ripple.
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    // The whole row is the tap target. When onAction is null the clickable is
                    // disabled and taps do nothing; otherwise the tapped item itself, with its
                    // action, is handed back to the caller.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                enabled = onAction != null
                            ) {
                                onAction?.invoke(t)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OrderDetailInfoTitle(getString(t.title))
                        Text(
                            text = t.content,
                            modifier = Modifier.weight(1f),
                            color = contentColor(),
                            fontSize = ComposeScreenUtil.intToSp(14),
                            textAlign = TextAlign.End
                        )
                        // The trailing arrow marks the row as tappable, but it is drawn even when
                        // onAction is null.
                        Image(
                            painter = painterResource(id = R.drawable.icon_white_arrow_right),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = ComposeScreenUtil.intToDp(2))
                                .size(ComposeScreenUtil.intToDp(12)),
                            colorFilter = ColorFilter.tint(iconTintColor())
                        )
                    }
                }

                is OrderDetailInfoListType.Price -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OrderDetailInfoTitle(getString(t.title))
                        // Keyed on t.value, so the conversion reruns only when the value changes,
                        // not on every recomposition. An AnnotatedString is used as is, and a
                        // plain String is wrapped without styles. A SpannableStringBuilder is
                        // converted by asAnnotatedString so its spans carry over. Any other type
                        // falls back to toString, which loses all styling.
                        val annotatedString = remember(key1 = t.value) {
                            when (val value = t.value) {
                                is AnnotatedString -> value
                                is String -> AnnotatedString(text = value)
                                is SpannableStringBuilder -> value.asAnnotatedString().annotatedString
                                else -> AnnotatedString(text = value.toString())
                            }
                        }
                        // A bold item gets Medium rather than Bold weight; otherwise Normal.
                        val weight = if (t.bold) FontWeight.Medium else FontWeight.Normal
                        // The color comes from the item, not the theme, so the caller decides how
                        // each amount is tinted.
                        Text(
                            text = annotatedString,
                            modifier = Modifier.weight(1f),
                            color = t.color,
                            fontSize = ComposeScreenUtil.intToSp(14),
                            fontFamily = sansNumberFontFamily,
                            fontWeight = weight,
                            textAlign = TextAlign.End
                        )
                    }
                }

                is OrderDetailInfoListType.UpgradePrice -> {
                    // Stacks the price row and the explain banner vertically, so each UpgradePrice
                    // item in the list gets its own banner.
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            OrderDetailInfoTitle(getString(t.title))
                            // Same conversion as in the Price branch. Unlike that branch, no font
                            // family or font weight is set here.
                            val annotatedString = remember(key1 = t.value) {
                                when (val value = t.value) {
                                    is AnnotatedString -> value
                                    is String -> AnnotatedString(text = value)
                                    is SpannableStringBuilder -> value.asAnnotatedString().annotatedString
                                    else -> AnnotatedString(text = value.toString())
                                }
                            }
                            Text(
                                text = annotatedString,
                                modifier = Modifier.weight(1f),
                                color = t.color,
                                fontSize = ComposeScreenUtil.intToSp(14),
                                textAlign = TextAlign.End
                            )
                        }
                        // Every banner shares the same onUpgradeExplainClick. When it is null the
                        // banner still takes taps, but nothing happens.
                        UpgradeExplainView(
                            onClick = onUpgradeExplainClick
                        )
                    }
                }

                is OrderDetailInfoListType.Type -> {
                    // Title, then a small outlined badge, then the value at the far right.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OrderDetailInfoTitle(getString(t.title))
                        // Gap between the title and the badge.
                        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(4)))
                        // The badge shows the sign resource text in signColor, with a rounded
                        // border in the same color. Padding is applied after the border, so it
                        // sits inside the outline.
                        Text(
                            text = getString(t.sign),
                            modifier = Modifier
                                .border(
                                    ComposeScreenUtil.toDp(0.5), t.signColor,
                                    RoundedCornerShape(ComposeScreenUtil.intToDp(4))
                                )
                                .padding(
                                    horizontal = ComposeScreenUtil.intToDp(3),
                                    vertical = ComposeScreenUtil.intToDp(1)
                                ),
                            color = t.signColor,
                            fontSize = ComposeScreenUtil.intToSp(10),
                        )
                        // Takes the remaining width, so the badge stays right after the title and
                        // the value ends at the right edge.
                        Text(
                            text = t.value,
                            modifier = Modifier.weight(1f),
                            color = contentColor(),
                            fontSize = ComposeScreenUtil.intToSp(14),
                            textAlign = TextAlign.End
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}

/**
 * Preview with one sample item of each handled subtype. onAction is an empty lambda, so the action
 * row is enabled, while onUpgradeExplainClick stays null.
 */
@Preview(showBackground = true, backgroundColor = 0xfffffff)
@Composable
fun OrderPriceInfoListPreView() {
    // formatPrice returns a pair of display value and color, destructured here and shared by the
    // Price and UpgradePrice samples.
    val (sequence, color) = formatPrice(100, PriceSignType.NEGATIVE)
    val items = listOf(
        OrderDetailInfoListType.Basic(
            title = R.string.order_num,
            content = "02309250937220586557"
        ),
        OrderDetailInfoListType.Price(
            title = R.string.other_discount,
            value = sequence, color = color
        ),
        OrderDetailInfoListType.UpgradePrice(
            title = R.string.upgrade_order_deduction_price,
            value = sequence, color = color
        ),
        OrderDetailInfoListType.Type(
            title = R.string.order_num,
            value = "xxxxxxxxxxxxxx",
            sign = R.string.sign_order_type_code_open,
            signColor = signWarningColor()
        ),
        OrderDetailInfoListType.BasicAction(
            title = R.string.order_protocol,
            content = "查看协议",
            action = OrderDetailInfoListType.InfoAction.ViewProtocol("","")
        )
    )
    // Wraps the sample list in a MutableState because OrderPriceInfoItem takes a State rather than
    // a plain list.
    val list = remember(key1 = items) {
        mutableStateOf(items)
    }
    OrderPriceInfoItem(contents = list, onAction = {})
}

/**
 * Full-width tappable banner with a stretched background image, a fixed label at the start and an
 * arrow at the end.
 */
@Composable
fun UpgradeExplainView(
    onClick: (() -> Unit)? = null
) {
    // Used only so that clickable can run without a ripple indication.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // The background drawable is fetched through ContextCompat and wrapped in a Coil painter.
    // FillBounds stretches it to the size the padded row gives the box, so the image ratio is not
    // kept. The click is always enabled, so a null onClick still consumes taps without any effect.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paint(
                painter = rememberAsyncImagePainter(
                    ContextCompat.getDrawable(LocalContext.current, R.drawable.icon_order_upgrade_info_bg)
                ),
                contentScale = ContentScale.FillBounds
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick?.invoke() }
            ),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        horizontal = ComposeScreenUtil.intToDp(12),
                        vertical = ComposeScreenUtil.intToDp(10)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Fixed label text, not read from string resources.
                Text(
                    text = "升级规则说明",
                    color = contentColor(),
                    fontSize = ComposeScreenUtil.intToSp(14)
                )
                // SpaceBetween on the row pushes this arrow to the end, opposite the label.
                Image(
                    painter = painterResource(id = R.drawable.icon_white_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(ComposeScreenUtil.intToDp(12)),
                    colorFilter = ColorFilter.tint(iconTintColor())
                )
            }
        }
    )
}
