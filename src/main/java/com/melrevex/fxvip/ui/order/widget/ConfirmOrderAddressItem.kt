/*
 * Renders the delivery-address block of the order confirmation screen, with one layout when there
 * is no address response and another when there is one. ConfirmOrderAddressItem picks the branch.
 * With an address, it puts a location pin, a weighted column holding ConfirmOrderAddressInfoItem,
 * and a right arrow into one Row. The Row writes its width through onSizeChanged into remembered
 * state, and the next composition measures the location text at the width left for it, so that
 * both icons sit centred on its first line. Until a width is known, fixed fallback offsets place
 * the icons.
 */
package com.melrevex.fxvip.ui.order.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.ModifyAddressResponse
import com.melrevex.fxvip.bean.body.ModifyAddressAreaBody
import com.melrevex.fxvip.ui.compose.accentColor
import com.melrevex.fxvip.ui.compose.infoTextColor
import com.melrevex.fxvip.ui.compose.mainTextColor
import com.melrevex.fxvip.ui.compose.titleTextColor
import com.melrevex.fxvip.utils.extensions.maskMiddle

/**
 * 确认订单：地址 item UI
 */
@Composable
fun ConfirmOrderAddressInfoItem(
    response: ModifyAddressResponse? = null,
    locationTextStyle: TextStyle
) {
    // Lays out up to three blocks for the address: region info, the location line and a contact
    // row. Region and location are skipped when null, while the contact row is always drawn.
    val addressAreaInfo = response?.area?.areaInfo
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed 16.5 box height matters because the parent adds the same 16.5 as
        // addressAreaHeight when it computes icon offsets. Changing one without the other
        // misaligns the icons.
        addressAreaInfo?.let {
            Box(
                modifier = Modifier
                    .height(height = ComposeScreenUtil.toDp(16.5)),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = addressAreaInfo,
                    color = infoTextColor(),
                    fontSize = ComposeScreenUtil.nonScaleSp(ComposeScreenUtil.intToDp(12)),
                )
            }
        }

        // The top padding of 6 mirrors addressAreaTop in the parent. The style is passed in by the
        // parent, so the text drawn here matches the text it measures.
        response?.location?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    top = ComposeScreenUtil.intToDp(6),
                ),
                color = mainTextColor(),
                style = locationTextStyle,
            )
        }

        Row(
            modifier = Modifier.padding(
                top = ComposeScreenUtil.intToDp(7),
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight with fill = false lets the name take only the width it needs. It shrinks and
            // ellipsizes to one line when the number and badge would otherwise be pushed out of
            // the row.
            Text(
                text = response?.name ?: "",
                modifier = Modifier.weight(
                    weight = 1f,
                    fill = false,
                ),
                color = infoTextColor(),
                fontSize = ComposeScreenUtil.intToSp(12),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The leading space separates the number from the name. maskMiddle is called on the
            // mobile value, which may be null here.
            Text(
                text = " " + response?.mobile.maskMiddle(3, 4),
                color = infoTextColor(),
                fontSize = ComposeScreenUtil.intToSp(12),
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Fixed label saying the number is protected, drawn on the accent colour at 8% alpha
            // with rounded corners.
            Text(
                text = "号码保护中",
                modifier = Modifier
                    .background(
                        color = accentColor().copy(alpha = 0.08f),
                        shape = RoundedCornerShape(4.dp),
                    )
                    .padding(
                        horizontal = 6.dp,
                        vertical = 2.dp,
                    ),
                color = accentColor(),
                fontSize = ComposeScreenUtil.intToSp(10),
            )
        }
    }
}

/**
 * Entry point for the address card. A null response shows an add-address prompt, and any non-null
 * response shows the full address with aligned icons.
 */
@Composable
fun ConfirmOrderAddressItem(response: ModifyAddressResponse? = null) {
    when (response) {
        null -> {
            // The Row centres its children vertically, so both icons line up with the single
            // prompt line without any offset math.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = com.melrevex.fxvip.R.drawable.icon_confirm_order_address),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = ComposeScreenUtil.intToDp(0),
                        )
                        .size(ComposeScreenUtil.intToDp(16)),
                    colorFilter = ColorFilter.tint(accentColor()),
                )
                // Takes all width between the fixed-size pin and arrow. The start and end paddings
                // are the same values the address branch subtracts when it computes text width.
                Column(
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                            fill = true,
                        )
                        .padding(
                            start = ComposeScreenUtil.intToDp(6),
                            end = ComposeScreenUtil.intToDp(12),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "请添加收货地址",
                        modifier = Modifier.padding(
                            vertical = ComposeScreenUtil.intToDp(6),
                        ),
                        color = titleTextColor(),
                        fontWeight = FontWeight.Medium,
                        fontSize = ComposeScreenUtil.intToSp(16),
                    )
                }
                Image(
                    painter = painterResource(id = com.melrevex.fxvip.R.drawable.icon_white_arrow_bold_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = ComposeScreenUtil.intToDp(0),
                        )
                        .size(ComposeScreenUtil.intToDp(12)),
                    colorFilter = ColorFilter.tint(mainTextColor()),
                )
            }
        }

        else -> {
            val textMeasurer = rememberTextMeasurer()
            val density = LocalDensity.current
            val addressAreaInfo = response.area?.areaInfo
            // Zero when there is no region info, since ConfirmOrderAddressInfoItem then leaves out
            // the region box.
            val addressAreaHeight = addressAreaInfo?.let { ComposeScreenUtil.toDp(16.5) } ?: 0.dp
            val addressAreaTop = ComposeScreenUtil.intToDp(6)
            val addressAreaIconSize = ComposeScreenUtil.intToDp(16)
            val addressAreaArrowSize = ComposeScreenUtil.intToDp(12)
            val addressAreaLeftPadding = ComposeScreenUtil.intToDp(6)
            val addressAreaRightPadding = ComposeScreenUtil.intToDp(12)
            val addressLocationTextStyle =
                LocalTextStyle.current.copy(
                    fontSize = ComposeScreenUtil.intToSp(16),
                    fontWeight = FontWeight.Medium
                )
            // An empty location skips measuring and falls back to the fixed offsets below, as
            // there is no line to align to.
            val locationText = response.location ?: ""
            // Holds the Row's measured width in pixels, not a height. It starts at 0 and is
            // written by onSizeChanged below.
            val textMaxHeight = remember { mutableStateOf(0) }
            // Sizes are rounded to whole pixels so they can be subtracted from the pixel width of
            // the Row.
            val closeLabelSize = with(density) { addressAreaIconSize.roundToPx() }
            val arrowIconSize = with(density) { addressAreaArrowSize.roundToPx() }
            val closeTextSizeLeft = with(density) { addressAreaLeftPadding.roundToPx() }
            val closeTextSizeRight = with(density) { addressAreaRightPadding.roundToPx() }
            // Width left for the location text. For example, a 360 px Row with sizes that round to
            // 16, 12, 6 and 12 px leaves 360 - 16 - 12 - 6 - 12 = 314 px. coerceAtLeast keeps an
            // unmeasured or too-narrow Row at 0, which skips measuring.
            val exp = textMaxHeight.value - closeLabelSize - arrowIconSize - closeTextSizeLeft - closeTextSizeRight
            val maxTextWidth = exp.coerceAtLeast(0)
            // Vertical center of the first location line, used to align the icons with it
            val locationHeight: Dp = if (locationText.isNotEmpty() && maxTextWidth > 0) {
                val maxHeightPx = maxTextWidth
                val textMeasureResult = textMeasurer.measure(
                    text = AnnotatedString(locationText),
                    style = addressLocationTextStyle,
                    constraints = Constraints(maxWidth = maxHeightPx),
                )
                if (textMeasureResult.lineCount > 0) {
                    with(density) {
                        ((textMeasureResult.getLineTop(0)
                                + textMeasureResult.getLineBottom(0)) / 2).toDp()
                    }
                } else 0.dp
            } else 0.dp
            // Fallback offsets, used on the first composition while the width is still 0, when
            // there is no location text, or when no line was measured.
            val closeLabelTop = ComposeScreenUtil.toDp(25.5)
            val arrowIconTop = ComposeScreenUtil.toDp(27.5)
            // Adds the region box height, the location's top padding and the first-line centre,
            // then subtracts half the icon size. For example, 16.5 + 6 + 11 - 16 / 2 = 25.5, equal
            // to the fallback, so the pin stays put when the line centre is 11.
            val adjustedCloseLabelTop =
                if (locationHeight != 0.dp) addressAreaHeight + addressAreaTop + locationHeight - addressAreaIconSize / 2 else closeLabelTop
            // Same sum with half the arrow size: 16.5 + 6 + 11 - 12 / 2 = 27.5, which again equals
            // the fallback for an 11 line centre.
            val adjustedArrowIconTop =
                if (locationHeight != 0.dp) addressAreaHeight + addressAreaTop + locationHeight - addressAreaArrowSize / 2 else arrowIconTop
            // Top alignment lets the padding values alone set each icon's vertical position.
            Row(
                modifier = Modifier
                    .onSizeChanged {
                        // Writes only on a real change. The write makes the card recompose, which
                        // recomputes maxTextWidth and both offsets.
                        if (textMaxHeight.value != it.width) {
                            textMaxHeight.value = it.width
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = com.melrevex.fxvip.R.drawable.icon_confirm_order_address),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = adjustedCloseLabelTop,
                        )
                        .size(addressAreaIconSize),
                    colorFilter = ColorFilter.tint(accentColor()),
                )
                Column(
                    modifier = Modifier
                        .weight(
                            weight = 1f,
                            fill = true,
                        )
                        .padding(
                            start = addressAreaLeftPadding,
                            end = addressAreaRightPadding,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Receives the same text style used for measuring above. The region box and
                    // padding inside it must stay in step with addressAreaHeight and
                    // addressAreaTop.
                    ConfirmOrderAddressInfoItem(response, addressLocationTextStyle)
                }
                Image(
                    painter = painterResource(id = com.melrevex.fxvip.R.drawable.icon_white_arrow_bold_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = adjustedArrowIconTop,
                        )
                        .size(addressAreaArrowSize),
                    colorFilter = ColorFilter.tint(mainTextColor()),
                )
            }
        }
    }
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
fun ConfirmOrderAddressItemPreView() {
    // Preview of the empty state, called with no response so the add-address prompt shows.
    ConfirmOrderAddressItem()
}

@Composable
@Preview(backgroundColor = 0xFFFFFF)
fun ConfirmOrderAddressItemWithAddressPreView() {
    val addressAreaBody = ModifyAddressAreaBody(
        "150524",
        "通辽市",
        "库伦旗",
        "内蒙古自治区",
        "150000",
    )
    // Preview with a filled response and area body, which runs the measured-alignment branch.
    val addressInfoResponse = ModifyAddressResponse(
        true,
        "示例路1号",
        "12300000000",
        "张三",
        addressAreaBody,
        "wM5zpB4tqj9WCceN7Cm8ED",
    )
    ConfirmOrderAddressItem(addressInfoResponse)
}
