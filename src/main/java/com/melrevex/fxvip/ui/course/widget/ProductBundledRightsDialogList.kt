/*
 * Draws the bundled rights list as a column of product sections, each with a dot-and-title header
 * followed by rounded rights cards. The top-level composable reads its items from a MutableState,
 * so assigning a new list to that state redraws the whole column. Each item is passed to
 * ProductBundledRightsSection, which draws one ProductBundledRightCard per right. A single
 * scrollable flag is passed down all three levels. When true it gives a scrolling list with larger
 * titles, wider gaps, full-length details and tappable cards; when false it gives a compact list
 * with one-line details and no taps.
 */
package com.melrevex.fxvip.ui.course.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.blankj.utilcode.util.ActivityUtils
import com.melrevex.common.ext.dimenDp
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.R
import com.melrevex.fxvip.bean.product.ProductUserRightsBean
import com.melrevex.fxvip.ui.compose.cardBackground
import com.melrevex.fxvip.ui.compose.detailColor
import com.melrevex.fxvip.ui.compose.dotColor
import com.melrevex.fxvip.ui.compose.previewColor
import com.melrevex.fxvip.ui.compose.sectionTitleColor
import com.melrevex.fxvip.ui.course.dialog.ProductBundledRightsDialog
import com.melrevex.fxvip.ui.main.activity.WebViewActivity
import com.melrevex.fxvip.utils.ValidateUtil

/**
 * 复杂列表
 * @param infoList [MutableState]< 列表 >
 */
@Composable
fun ProductBundledRightsDialogList(
    infoList: MutableState<List<ProductBundledRightsDialog.BundledRightsDialogItem>>,
    modifier: Modifier = Modifier,
    color: Color,
    scrollable: Boolean = true,
) {
    // The scroll state is remembered so the scroll position survives recomposition; it is created
    // in both modes but only attached when scrollable is true.
    val scrollState = rememberScrollState()
    // This local shadows the modifier parameter. Without verticalScroll the column grows with its
    // content and cannot scroll by itself.
    val modifier = if (scrollable) {
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(scrollState)
    } else {
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
    }
    Column(modifier, Arrangement.Top, Alignment.Start) {
        // After each section comes a gap: 30 before the next section when scrollable, 18 when not,
        // and always 12 after the last one. For example, three scrollable sections get gaps of 30,
        // 30 and 12. An empty list draws nothing.
        infoList.value.forEachIndexed { index, item ->
            ProductBundledRightsSection(item, color, scrollable)
            if (index != infoList.value.lastIndex) {
                if (scrollable) {
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(30)))
                } else {
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(18)))
                }
            } else {
                Spacer(Modifier.height(ComposeScreenUtil.intToDp(12)))
            }
        }
    }


}

/**
 * The preview uses the default scrollable value of true, so the cards are clickable and details
 * are shown in full.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
private fun ProductBundledRightsDialogPreview() {
    // Both preview items share this one rights list; the third entry has a long detail so line
    // wrapping can be seen.
    val mutableList = listOf(
        ProductUserRightsBean(
            name = "7天无理由退换",
            detail = "下单后7天内支持无理由退货，邮费需满足条件",
            url = "www.baidu.com"
        ),
        ProductUserRightsBean(
            name = "官方正品保障",
            detail = "官方直发，支持查验"
        ),
        ProductUserRightsBean(
            name = "超长内容",
            detail = "官方直发，支持查验单后7天内支持无理由退货，邮费需满足条件" +
                    "支持查验单后7天内支持无理由退货支持查验单后7天内支持无理由退货支持查验单后7天内支持无理由退货" +
                    "支持查验单后7天内支持无理由退货支持查验单后7天内支持无理由退货"
        ),
    )


    // remember and mutableStateOf build the MutableState that the list composable requires, and
    // run hands it over as this.
    remember {
        mutableStateOf(
            listOf(
                ProductBundledRightsDialog.BundledRightsDialogItem(
                    productName = "高中提分笔记全套",
                    rights = mutableList
                ),
                ProductBundledRightsDialog.BundledRightsDialogItem(
                    productName = "2025全新第三真题汇编",
                    rights = mutableList
                )
            )
        )
    }.run {
        ProductBundledRightsDialogList(
            this,
            color = previewColor()
        )
    }


}

@Composable
private fun ProductBundledRightsSection(
    item: ProductBundledRightsDialog.BundledRightsDialogItem,
    color: Color,
    scrollable: Boolean,
) {
    Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
        // The header is a dot sized from a dimension resource, an 8 gap, then the product name.
        // When the name is null or blank only the text is skipped; the dot and both spacers are
        // still drawn.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(dimenDp(R.dimen.dp_4))
                    .clip(CircleShape)
                    .background(dotColor())
            )
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
            item.productName?.takeIf { it.isNotBlank() }?.let {
                Text(
                    text = it,
                    color = sectionTitleColor(),
                    fontSize = ComposeScreenUtil.intToSp(if (scrollable) 16 else 14)
                )
            }
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
        }
        Spacer(Modifier.height(ComposeScreenUtil.intToDp(8)))
        // Cards are separated by 8, with no spacer after the last card because the outer list adds
        // its own gap after each section. Empty rights leave only the header.
        item.rights.forEachIndexed { i, it ->
            ProductBundledRightCard(it, color, scrollable)
            if (i != item.rights.lastIndex) {
                Spacer(Modifier.height(ComposeScreenUtil.intToDp(8)))
            }
        }
    }
}


@Composable
private fun ProductBundledRightCard(
    bean: ProductUserRightsBean,
    color: Color,
    scrollable: Boolean,
) {
    // A card can open a page only if the list is scrollable and the url is neither null nor empty.
    // For example, a card that has a url but sits in a non-scrollable list gets no click handler
    // and no arrow.
    val enableJump = scrollable && !bean.url.isNullOrEmpty()
    val modifier = if (enableJump) {
        // Setting indication to null turns off the press ripple; the interaction source is
        // remembered so it stays the same across recompositions.
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // When ValidateUtil.isDoubleClick returns true the tap is dropped before any page
            // opens. Otherwise the url is opened in WebViewActivity, started from the current top
            // activity.
            if (ValidateUtil.isDoubleClick()) return@clickable
            WebViewActivity.startNewTask(
                ActivityUtils.getTopActivity(),
                bean.url ?: "",
                ""
            )
        }
    } else {
        Modifier
    }
    // The 12 leading spacer indents each card to the right of the section's dot.
    Row(modifier, Arrangement.Start, Alignment.Top) {
        // 间隔
        Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
        // The card fills the remaining width behind an 8-radius rounded background. Its horizontal
        // padding is always 12; its vertical padding is 14 when scrollable and 12 when not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = cardBackground(),
                    shape = RoundedCornerShape(ComposeScreenUtil.intToDp(8))
                )
                .padding(
                    horizontal = ComposeScreenUtil.intToDp(12),
                    vertical = if (scrollable) {
                        ComposeScreenUtil.intToDp(14)
                    } else {
                        ComposeScreenUtil.intToDp(12)
                    }
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // title
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null name is drawn as empty text, so the title row still takes up a line.
                Text(
                    text = bean.name ?: "",
                    color = color,
                    fontSize = ComposeScreenUtil.intToSp(14),
                    fontWeight = FontWeight.Medium
                )
                // The arrow uses the same enableJump test as the click handler, so it appears only
                // on cards that respond to taps, tinted with the card's color.
                if (enableJump) {
                    Spacer(Modifier.width(ComposeScreenUtil.intToDp(2)))
                    Image(
                        painter = painterResource(R.drawable.icon_white_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(ComposeScreenUtil.intToDp(12)),
                        colorFilter = ColorFilter.tint(color)
                    )
                }
            }
            // des
            Spacer(Modifier.height(ComposeScreenUtil.intToDp(6)))
            // The 6 spacer above is drawn even when no detail follows. The detail text itself is
            // shown only if it is non-null and not blank. When scrollable it may wrap to any
            // number of lines; otherwise it is cut to one line ending in an ellipsis.
            bean.detail?.let {
                if (it.isNotBlank()) {
                    Text(
                        text = it,
                        modifier = Modifier,
                        color = detailColor(),
                        fontSize = ComposeScreenUtil.intToSp(12),
                        overflow = if (scrollable) {
                            TextOverflow.Clip
                        } else {
                            TextOverflow.Ellipsis
                        },
                        lineHeight = ComposeScreenUtil.nonScaleSp(
                            ComposeScreenUtil.toDp(16.5)
                        ),
                        maxLines = if (scrollable) {
                            Int.MAX_VALUE
                        } else {
                            1
                        }
                    )
                }
            }
        }
    }

}
