package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.bean.local.product.ProductPriceUIBean
import com.melrevex.fxvip.ui.compose.getSansNumberFontFamily
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.utils.CoursePriceStatus
import com.melrevex.fxvip.utils.MyUtils

// ===== 颜色与布局常量 =====
private const val DimAlpha = 0.5f

private const val NORMAL_TYPE = "NORMAL"
private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"
/**
 * 判断商品是否可用（既不是失效也不是下架）
 */
private fun CartItemBean.isAvailable(): Boolean =
    !isLoseStatus() && !isDropStatus()

/** 推荐卡片标识前缀 */
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"

/**
 * A PromotionPrice shows its own name. Any unlisted type gets an empty label.
 */
private fun ProductPriceUIBean.getPriceLabel(): String = when (val priceType = type) {
    CoursePriceStatus.Upgrade -> "升级价"
    CoursePriceStatus.Coupon -> "券后价"
    is CoursePriceStatus.PromotionPrice -> priceType.name
    CoursePriceStatus.Strikethrough -> "活动价"
    else -> ""
}
@Composable
private fun ShoppingCartTotalPriceRow(totalPrice: Int) {
    val ext = AppTheme.getExtendedColors()
    Row(verticalAlignment = Alignment.Top) {
        // The three texts are aligned by baseline, so sizes 14, 12 and 16 sit on one line. Only
        // the amount is ellipsized when space runs out.
        Text(
            text = "合计",
            modifier = Modifier.alignByBaseline(),
            color = ext.labelTextColor,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Spacer(modifier = Modifier.width(ComposeScreenUtil.intToDp(4)))
        Text(
            text = "¥ ",
            modifier = Modifier.alignByBaseline(),
            color = ext.priceTextColor,
            fontSize = ComposeScreenUtil.intToSp(12),
            fontFamily = getSansNumberFontFamily(),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
        Text(
            text = formatPriceText(totalPrice),
            modifier = Modifier.alignByBaseline(),
            color = ext.priceTextColor,
            fontSize = ComposeScreenUtil.intToSp(16),
            fontFamily = getSansNumberFontFamily(),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
        )
    }
}

// ===== Compose 状态读写 =====
private fun MutableState<Boolean>.readValue(): Boolean = value
private fun MutableState<Boolean>.writeValue(value: Boolean) { this.value = value }

private fun State<Boolean>.readValue(): Boolean = value

private fun MutableState<String>.readValue(): String = value

private fun MutableIntState.readValue(): Int = intValue
private fun MutableIntState.writeValue(value: Int) { intValue = value }

/**
 * A non-blank id is the key. Otherwise the key comes from manageSelectionKey for this index.
 */
private fun CartItemBean.getSelectionKey(index: Int): String =
    id?.takeIf { it.isNotBlank() } ?: manageSelectionKey(index)

private fun trimToNonBlank(value: String?): String {
    val trimmed = MyUtils.formatDisplayText(value.orEmpty())
    // If formatting leaves nothing visible, the raw text is shown instead, and null becomes "".
    return if (trimmed.isNullOrBlank()) value.orEmpty() else trimmed
}
/**
 * A null, zero or negative minimum becomes 1, so at least one item can be bought.
 */
private fun CartItemBean.getMinBuyNum(): Int = buyNumMin?.takeIf { it > 0 } ?: 1

/**
 * A buyNumMax that is null or below currentNum is treated as no upper limit. For example,
 * buyNumMax 3 with currentNum 5 gives Int.MAX_VALUE.
 */
private fun CartItemBean.getMaxBuyNum(currentNum: Int): Int {
    val maxBuy = buyNumMax
    return if (maxBuy != null && maxBuy >= currentNum) maxBuy else Int.MAX_VALUE
}

private const val MAX_INT_VALUE = Int.MAX_VALUE
private const val FLAG_ONE = 1

/**
 * 解析比例字符串（如 "4:3" 或 "16:9"）
 * 返回宽除以高的浮点比例，无效部分按 1 计算
 */
private fun parseRatio(ratioStr: String): Float {
    // Zero, negative or unparsable parts fall back to 1. For example, "16:9" gives about 1.78,
    // "0:5" gives 0.2, and "abc" gives 1.
    val parts = ratioStr.split(":")
    val w = parts.getOrNull(0)?.toFloatOrNull()?.takeIf { it > 0f } ?: 1f
    val h = parts.getOrNull(1)?.toFloatOrNull()?.takeIf { it > 0f } ?: 1f
    return w / h
}
private const val HalfFraction = 0.5f
