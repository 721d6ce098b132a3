package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val ShoppingCartDimAlpha = 0.5f
private const val ShoppingCartRecommendCardKeyPrefix = "shopping_cart_recommend_card_"
private const val ShoppingCartSelectAllPlaceholderKey = "shopping_cart_select_all_placeholder"
private const val ShoppingCartHalfAlpha = 0.5f
private const val ShoppingCartSingleLine = 1
/**
 * As a maxLines value, Int.MAX_VALUE leaves the line count effectively unlimited.
 */
private const val ShoppingCartUnlimitedLines = Int.MAX_VALUE
private const val ShoppingCartNormalStatus = "NORMAL"

@Composable
private fun ShoppingCartBottomSheetPanel(
    title: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppTheme.extendedColors
    // The sheet never grows beyond 85% of the screen height.
    val panelMaxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.85f
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = panelMaxHeight)
            .background(
                color = colors.sheetBackgroundColor,
                shape = RoundedCornerShape(
                    topStart = ComposeScreenUtil.intToDp(12),
                    topEnd = ComposeScreenUtil.intToDp(12),
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeScreenUtil.intToDp(67))
        ) {
            // Font padding is turned off so the title is centred on its glyphs. The 6 bottom
            // padding lifts it slightly, and long titles end in an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = ComposeScreenUtil.intToDp(6)),
                color = colors.titleTextColor,
                fontSize = ComposeScreenUtil.intToSp(18),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
            )
            // Padding comes before size, so the 16 icon box sits 14 below the top and 16 in from
            // the right edge.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = ComposeScreenUtil.intToDp(14),
                        end = ComposeScreenUtil.intToDp(16),
                    )
                    .size(ComposeScreenUtil.intToDp(16))
            ) {
                ShoppingCartCloseIcon()
            }
        }
        // Content gets whatever height is left under the 67 header, within the 85% cap. For
        // example, on an 800 screen that leaves 613.
        content()
    }
}

@Composable
private fun ShoppingCartEmptyView() {
    // The view is built once in factory; setEmpty runs in update, which Compose calls after the
    // view is created.
    AndroidView(
        factory = { context -> ShoppingCartEmptySimpleView(context) },
        update = {
            it.setEmpty()
        },
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .fillMaxWidth()
            .height(
                ComposeScreenUtil.intToDp(280)
            ),
    )
}

@Composable
private fun ShoppingCartDialogScrim(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
) {
    // Any tap on the dimmed area outside the sheet asks for dismissal.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = ShoppingCartDimAlpha))
            .debouncedNoRippleClickable(
                onClick = onDismissRequest,
            )
    )
}
