package com.melrevex.fxvip.ui.order.widget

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.utils.ComposeScreenUtil.toDp
import com.melrevex.common.utils.ComposeScreenUtil.intToDp
import com.melrevex.common.utils.ComposeScreenUtil.intToSp
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.melrevex.fxvip.ui.compose.arrowTintColor
import com.melrevex.fxvip.ui.compose.primaryTextColor
import com.melrevex.fxvip.ui.compose.secondaryTextColor
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.ValidateUtil
import com.melrevex.fxvip.utils.extensions.getColorCompose
import com.melrevex.fxvip.widget.compose.DashedDivider

/**
 * Renders one right as a row with a fixed icon on the left, then a column holding the name and an
 * optional detail line. The whole row is the click target. When url is null or empty, a click does
 * nothing and no arrow is drawn, so the arrow marks exactly the rows that react.
 */
@Composable
public fun UserRightItem(right: ProductUserRightsBean) {
    // Remembered so the same source survives recomposition; pairing it with a null indication lets
    // the row take clicks without drawing a ripple or press highlight.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .padding(vertical = 12.intToDp())
            .clickable(
                interactionSource = source,
                indication = null
            ) {
                // Opens the right's link page, ignoring repeated clicks
                if (!ValidateUtil.isDoubleClick() && !right.url.isNullOrEmpty()) {
                    // The url was checked to be non-empty just above, so the empty-string fallback
                    // only satisfies the nullable type and is never the value passed.
                    WebViewActivity.startNewTask(
                        ActivityUtils.getTopActivity(),
                        right.url ?: "",
                        ""
                    )
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The row aligns its children to the top, so the 2-unit top padding is the only vertical
        // offset between this 16-unit icon and the name beside it.
        Image(
            painter = painterResource(id = R.drawable.icon_sign_normal_user_right),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 2.intToDp())
                .size(16.intToDp())
        )
        // The 16-unit icon plus this 6-unit start padding put the text 22 units from the row's
        // start. This matches the divider inset in UserRightsListItem, so separators begin under
        // the text rather than under the icon.
        Column(
            modifier = Modifier
                .padding(start = 6.intToDp())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = right.name ?: "",
                    color = primaryTextColor(),
                    fontSize = 14.intToSp()
                )
                // The spacer sits inside the check together with the arrow, so a right without a
                // url leaves no stray 2-unit gap after its name.
                if (!right.url.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(2.intToDp()))
                    Image(
                        painter = painterResource(id = R.drawable.icon_white_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(12.intToDp()),
                        colorFilter = ColorFilter.tint(arrowTintColor())
                    )
                }
            }
            // A right without detail shows only the name row, with no trailing 4-unit spacer.
            if (!right.detail.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(4.intToDp()))
                Text(
                    text = right.detail ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = secondaryTextColor(),
                    fontSize = 12.intToSp()
                )
            }
        }
    }
}

/**
 * Reads rights.value during composition, so assigning a new list to the state recomposes the
 * column. An empty list draws an empty column with no dividers.
 */
@Composable
public fun UserRightsListItem(rights: MutableState<List<ProductUserRightsBean>>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For example, with two rights the divider follows index 0 but not index 1, which equals
        // size - 1. With a single right no divider is drawn.
        rights.value.forEachIndexed { index, bean ->
            UserRightItem(right = bean)
            // Dashed separator between items, none after the last one
            if (index != rights.value.size - 1) {
                // The thickness goes through toDp because 0.5 is a fractional value, while the
                // other sizes are whole numbers passed through intToDp.
                DashedDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 22.intToDp()),
                    color = getColorCompose(id = R.color.color_border),
                    thickness = 0.5.toDp(),
                    dashLength = 2.intToDp(),
                    gapLength = 2.intToDp()
                )
            }
        }
    }
}

/**
 * Preview data covers both branches. The first right has a url, so it shows the arrow and reacts
 * to clicks. The second has none, so it shows no arrow and its clicks are ignored.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
public fun UserRightsListItemPreview() {
    // Wrapped in remember and mutableStateOf because UserRightsListItem takes a MutableState
    // rather than a plain list.
    val rights = remember {
        mutableStateOf(
            listOf(
                ProductUserRightsBean(
                    name = "7天无理由退货",
                    detail = "符合相应条件时，消费者可申请7天无理由退货。若订单为送礼订单，仅收礼方可选择“7天无理由退货”，退款将原路返回给送礼人",
                    url = "asdasd"
                ),
                ProductUserRightsBean(
                    name = "官方正品保障",
                    detail = "官方正品 质量保证 购物无忧"
                )
            )
        )
    }
    UserRightsListItem(rights)
}
