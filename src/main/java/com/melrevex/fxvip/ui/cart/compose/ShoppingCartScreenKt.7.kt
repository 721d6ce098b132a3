package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.bean.cart.CartItemBean
import com.melrevex.fxvip.ui.compose.theme.AppTheme
import com.melrevex.fxvip.widget.compose.CartNumberStepper
import com.melrevex.fxvip.widget.compose.CartNumberStepperDefaults
import com.melrevex.fxvip.widget.compose.debouncedNoRippleClickable

private const val DISABLED_ALPHA = 0.5f
private const val RECOMMEND_CARD_KEY_PREFIX = "shopping_cart_recommend_card_"
private const val SELECT_ALL_PLACEHOLDER_KEY = "shopping_cart_select_all_placeholder"
private const val DIVIDER_THICKNESS = 0.5f
private const val DEFAULT_MIN_BUY_NUM = 1
private const val DEFAULT_MAX_BUY_NUM = Int.MAX_VALUE
private const val NORMAL_STATUS = "NORMAL"

/**
 * A single cart row: checkbox, product image, name with quantity stepper,
 * sku status, benefit text, price, coupons and the inactive hint.
 */
@Composable
private fun ShoppingCartItem(
    bean: CartItemBean,
    selectable: Boolean,
    compactStepper: Boolean = true,
    stepperEnabled: Boolean = false,
    showSkuStatus: Boolean = false,
    onCheckChanged: () -> Unit,
    onQuantityChanged: (Int) -> Unit,
    onRemove: () -> Unit = {},
    onBoundsChanged: (Rect) -> Unit = {},
    onItemClick: () -> Unit = {},
    onSkuClick: () -> Unit
) {
    val colors = AppTheme.extendedColors
    val displayState = bean.createDisplayState()
    val canCheckoutSelect = bean.canCheckoutSelect
    // In selectable mode the checkbox only needs a non-blank id. Otherwise the item must be
    // checkout-selectable and either not disabled, or the caller must have asked to show sku
    // status.
    val canRenderCheckbox = if (selectable) {
        !bean.id.isNullOrBlank()
    } else {
        canCheckoutSelect && (!displayState.disabled || showSkuStatus)
    }
    val available = isAvailable(bean)
    // The price, benefit and coupon block is hidden whenever an inactive hint is shown. Otherwise
    // it appears for checkout-selectable items and also for out-of-stock ones.
    val showBottomControlRow = displayState.inactiveText == null &&
        (canCheckoutSelect || displayState.outOfStock)
    val rightPriceName = joinNormalRightNames(bean)
    val coupons = couponNames(bean.couponList)
    // Policy-sensitive items render the name in the disabled colour, but the row stays clickable
    // if it is available.
    val normalTextColor = if (displayState.policySensitive) colors.textDisabled else colors.textPrimary
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = ComposeScreenUtil.intToDp(12))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground)
                .padding(horizontal = ComposeScreenUtil.intToDp(16), vertical = ComposeScreenUtil.intToDp(12))
                .debouncedNoRippleClickable(enabled = available, onClick = onItemClick),
            verticalAlignment = Alignment.Top
        ) {
            CartCheckBox(
                bean.isSelected,
                canRenderCheckbox,
                onCheckChanged,
                Modifier.padding(top = ComposeScreenUtil.intToDp(36))
            )
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
            // A null image is passed as an empty string.
            CartItemImage(
                bean.productImage ?: "",
                displayState.imageLabel
            )
            Spacer(Modifier.width(ComposeScreenUtil.intToDp(8)))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .then(
                        if (displayState.inactiveText != null) {
                            // A fixed 90 height gives the column bounded space. The weighted
                            // Spacer before the inactive hint needs that space to push the hint to
                            // the bottom. Without the fixed height the weight has nothing to fill.
                            Modifier.height(ComposeScreenUtil.intToDp(90))
                        } else {
                            Modifier
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = bean.productName ?: "",
                        color = normalTextColor,
                        fontSize = ComposeScreenUtil.intToSp(16),
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                        modifier = Modifier
                            .padding(top = ComposeScreenUtil.intToDp(2))
                            .weight(1f)
                    )
                    if (displayState.showQuantityStepper) {
                        Spacer(Modifier.width(ComposeScreenUtil.intToDp(12)))
                        // The max is derived from the computed min, so both bounds come from the
                        // same bean values.
                        val minBuyNum = getMinBuyNum(bean)
                        val maxBuyNum = getMaxBuyNum(bean, minBuyNum)
                        // The stepper's own enabled state comes from displayState, while the
                        // remove icon follows the caller's stepperEnabled, so the two can differ.
                        // A null quantity is shown as 1.
                        CartNumberStepper(
                            value = bean.quantity ?: 1,
                            onValueChange = onQuantityChanged,
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                if (compactStepper) {
                                    onBoundsChanged(coordinates.boundsInRoot())
                                }
                            },
                            minValue = minBuyNum,
                            maxValue = maxBuyNum,
                            enabled = displayState.stepperEnabled,
                            onRejectedIncreaseClick = {},
                            height = if (compactStepper) ComposeScreenUtil.intToDp(88) else ComposeScreenUtil.intToDp(26),
                            iconSize = ComposeScreenUtil.intToDp(26),
                            dividerWidth = ComposeScreenUtil.intToDp(12),
                            textWidth = ComposeScreenUtil.intToDp(18),
                            disabledBackgroundColor = colors.stepperBackground,
                            style = if (compactStepper) {
                                CartNumberStepperDefaults.skuDialogStyle()
                            } else {
                                null
                            },
                            showRemoveIcon = compactStepper,
                            onRemove = onRemove,
                            removeEnabled = stepperEnabled
                        )
                    }
                }
                if (displayState.showSkuStatus) {
                    CartItemSkuStatusRow(
                        bean.selectedSkuName,
                        displayState,
                        bean.hasSelectableSkuOptions,
                        onSkuClick,
                        Modifier.padding(top = ComposeScreenUtil.intToDp(6))
                    )
                }
                // The benefit line needs both the bottom block and a non-blank joined name, so an
                // empty join shows nothing.
                if (showBottomControlRow && rightPriceName.isNotBlank()) {
                    BenefitText(
                        withCombinationPrefix(bean, rightPriceName),
                        Modifier.padding(top = ComposeScreenUtil.intToDp(6))
                    )
                }
                if (showBottomControlRow) {
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
                    CartPriceView(
                        bean,
                        Modifier.fillMaxWidth()
                    )
                    // Coupons show only when displayState allows it and at least one coupon name
                    // exists.
                    if (displayState.showCouponNames && coupons.isNotEmpty()) {
                        CouponText(
                            coupons,
                            Modifier.padding(top = ComposeScreenUtil.intToDp(2))
                        )
                    }
                }
                // Only reached with the fixed-height column set above, so the weighted Spacer
                // places the hint at the bottom edge.
                displayState.inactiveText?.let { msg ->
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = msg,
                        color = colors.textHint,
                        fontSize = ComposeScreenUtil.intToSp(12),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                    )
                    Spacer(Modifier.height(ComposeScreenUtil.intToDp(2)))
                }
            }
        }
    }
}
