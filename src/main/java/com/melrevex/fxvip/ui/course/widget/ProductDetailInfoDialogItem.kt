/*
 * Renders a scrollable list of information rows for a product detail dialog. Each row has an
 * optional icon, a medium-weight name, and a detail text underneath. ProductDetailInfoDialogList
 * reads the entries from a MutableState and draws one ProductDetailInfoDialogItem per entry.
 * Tapping a row whose url is non-empty opens that url in WebViewActivity from the current top
 * activity, and only such rows show a trailing arrow. The preview builds a two-entry list, one
 * entry with a url and one without.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.common.utils.ComposeScreenUtil.nonScaleSp
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.ui.compose.arrowTintColor
import com.melrevex.fxvip.ui.compose.detailColor
import com.melrevex.fxvip.ui.compose.titleColor
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.ValidateUtil

@Composable
fun ProductDetailInfoDialogItem(
    info: ProductDetailInfoDialogItemBean,
) {
    val iconID = info.icon
    val nameText = info.name
    val detailText = info.detail
    val urlText = info.url

    // Remembered so the same source is kept across recompositions; it is passed with indication =
    // null, so a tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = intToDp(12))
            .clickable(interactionSource = interactionSource, indication = null) {
                // Every row is clickable, even one without a url. The double-click check runs
                // first, and the url is checked only when that check returns false.
                if (!ValidateUtil.isDoubleClick()) {
                    if (urlText != null && urlText.isNotEmpty()) {
                        // The url goes through unchanged, and the third argument is always an
                        // empty string.
                        WebViewActivity.startNewTask(ActivityUtils.getTopActivity(), urlText, "")
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // With a null icon, nothing is drawn in the icon's place, so the text column starts only 6
        // from the row's start instead of after the 16-wide icon.
        if (iconID != null) {
            Image(
                painter = painterResource(id = iconID),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = intToDp(2))
                    .size(intToDp(16)),
            )
        }
        Column(
            modifier = Modifier
                .padding(start = intToDp(6))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = nameText ?: "",
                    color = titleColor(),
                    fontSize = intToSp(14),
                    fontWeight = FontWeight.Medium,
                )
                // Uses the same null-or-empty test as the click handler, so the arrow appears
                // exactly on rows that open a page.
                if (!urlText.isNullOrEmpty()){
                    Spacer(Modifier.width(intToDp(2)))
                    Image(
                        painter = painterResource(id = R.drawable.icon_white_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(intToDp(12)),
                        colorFilter = ColorFilter.tint(arrowTintColor())
                    )
                }
            }
            // Fixed 4 gap between the name line and the detail text.
            Spacer(Modifier.height(intToDp(4)))
            // fillMaxWidth makes the detail text wrap at the column width. Its line height comes
            // from toDp(16.5) passed through nonScaleSp, which differs from the intToSp path used
            // for the font size.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = detailText ?: "",
                color = detailColor(),
                fontSize = intToSp(12),
                lineHeight = nonScaleSp(toDp(16.5))
            )
        }
    }
}

@Composable
fun ProductDetailInfoDialogList(
    infoList: MutableState<List<ProductDetailInfoDialogItemBean>>,
    modifier: Modifier = Modifier,
) {
    // Reading value during composition subscribes this list, so assigning a new list to infoList
    // redraws the rows.
    val infoListValue = infoList.value
    val scrollState = rememberScrollState()
    // Because of wrapContentHeight, the column takes its content's height and only scrolls once
    // the caller's modifier or parent limits that height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        infoListValue.forEachIndexed { index, item ->
            ProductDetailInfoDialogItem(item)
            // Puts a gap between rows but not after the last one. With 3 items, spacers follow
            // indices 0 and 1 only, and an empty list draws nothing.
            if (index != infoListValue.size - 1) {
                Spacer(Modifier.height(intToDp(6)))
            }
        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun ProductDetailInfoDialogListPreview() {
    // The first entry has a url and so shows the arrow and is tappable. The second omits url,
    // which shows the plain layout.
    val infoList = remember {
        mutableStateOf(
            listOf(
                ProductDetailInfoDialogItemBean(
                    name = "7天无理由退货",
                    detail = "符合相应条件时，消费者可申请7天无理由退货。若订单为送礼订单，仅收礼方可选择“7天无理由退货”，退款将原路返回给送礼人",
                    url = "asdasd",
                    icon = com.melrevex.fxvip.R.drawable.icon_sign_normal_user_right
                ),
                ProductDetailInfoDialogItemBean(
                    name = "官方正品保障",
                    detail = "官方正品 质量保证 购物无忧",
                    icon = com.melrevex.fxvip.R.drawable.icon_sign_normal_user_right
                )
            )
        )
    }
    ProductDetailInfoDialogList(infoList)
}
