package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.app.UserRightsType
import com.melrevex.fxvip.bean.CourseBean
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.ui.compose.defaultPlaceholder
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.utils.CoursePriceHelper
import com.melrevex.fxvip.utils.extensions.bean.getAspectRatio
import com.melrevex.fxvip.widget.YtRefreshHeader
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable
import com.king.ultraswiperefresh.UltraSwipeRefreshState

private val HalfFraction = 0.5f

private const val SELECT_ALL_PLACEHOLDER = "shopping_cart_select_all_placeholder"
private const val RECOMMEND_CARD_PREFIX = "shopping_cart_recommend_card_"
@Composable
private fun ShoppingCartRefreshHeader(state: UltraSwipeRefreshState) {
    val extended = AppTheme.extendedColors
    // A zero or negative value is replaced by 1f, so the division below never divides by zero or
    // flips sign. For example, 0f gives 1f, and the progress is then l() clamped to 0..1.
    val maxPull = state.n().takeIf { it > 0f } ?: 1f
    // Pull progress, shown fully while refreshing
    val progress = (state.l() / maxPull).coerceIn(0f, 1f)
    // While w() is true the header is fully opaque. Otherwise alpha follows the clamped progress,
    // so it stays within 0..1.
    val alpha = if (state.w()) 1f else progress

    // The factory builds the view once. The update block runs again on each recomposition, so the
    // text color and animation follow theme and state changes.
    AndroidView(
        factory = { context -> YtRefreshHeader(context) },
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        update = { view ->
            view.setTextColor(extended.refreshHeaderText.toArgb())
            view.toggleAnimation(alpha, state.w())
        }
    )
}

@Composable
private fun ShoppingCartRecommendHeader() {
    val extended = AppTheme.extendedColors
    Text(
        text = "您可能会喜欢",
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = ComposeScreenUtil.intToDp(16),
                top = ComposeScreenUtil.intToDp(14),
                end = ComposeScreenUtil.intToDp(16)
            ),
        color = extended.textPrimary,
        fontSize = ComposeScreenUtil.intToSp(16),
        fontWeight = FontWeight.Bold
    )
}

@Composable
private fun ShoppingCartRecommendCard(
    course: CourseBean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val extended = AppTheme.extendedColors

    // The clip comes before the background, so the background is drawn with the rounded corners.
    // Reversing the order would paint square corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = ComposeScreenUtil.intToDp(12),
                    topEnd = ComposeScreenUtil.intToDp(12),
                    bottomStart = ComposeScreenUtil.intToDp(8),
                    bottomEnd = ComposeScreenUtil.intToDp(8)
                )
            )
            .background(extended.cardBackground)
            .debouncedNoRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current).data(course.app_img).defaultPlaceholder().build()
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(parseRatio(course.getAspectRatio()))
                .background(extended.imagePlaceholderBackground),
            contentScale = ContentScale.FillBounds
        )

        // A null name shows as empty text. Longer names are cut to two lines with an ellipsis.
        Text(
            text = course.name.orEmpty(),
            modifier = Modifier.padding(
                start = ComposeScreenUtil.intToDp(10),
                top = ComposeScreenUtil.intToDp(10),
                end = ComposeScreenUtil.intToDp(10),
                bottom = 0.dp
            ),
            color = extended.textPrimary,
            fontSize = ComposeScreenUtil.intToSp(14),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        // A null coupon flag counts as no receivable coupon.
        ProductPrice(
            priceBean = CoursePriceHelper.getPriceInfo(course).toUIBean(),
            hasReceivableCoupon = course.hasReceivableCoupon == true,
            modifier = Modifier.padding(
                start = ComposeScreenUtil.intToDp(10),
                top = ComposeScreenUtil.intToDp(6),
                end = ComposeScreenUtil.intToDp(10),
                bottom = ComposeScreenUtil.intToDp(12)
            )
        )
    }
}

/**
 * Only rights tagged TYPE_NORMAL are kept, and null or blank names are dropped. For example, names
 * "A", null, " ", "B" give "A B". An empty or null list gives "".
 */
private fun CartItemBean.joinNormalRightNames(): String {
    var rights = userRights.orEmpty().filter { it.tag == UserRightsType.TYPE_NORMAL.code }
    var name = rights.mapNotNull { rightsBean ->
        val nameText = rightsBean.name
        if (nameText.isNullOrBlank()) {
            null
        } else {
            nameText
        }
    }.joinToString(" ")
    return name
}

private const val FLAG_ONE = 1
private const val DimAlpha = 0.5f
private const val MAX_INT_VALUE = Int.MAX_VALUE
private const val NORMAL_TYPE = "NORMAL"
