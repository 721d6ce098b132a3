/*
 * Shows the price detail overlay for the confirm order screen inside the app theme. It keeps the
 * overlay clear of the activity's bottom inset and asks the activity to hide the panel when it is
 * dismissed.
 */
package com.melrevex.fxvip.ui.order.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import com.melrevex.fxvip.ui.compose.theme.FxwlAppTheme
import com.melrevex.fxvip.ui.price.detail.PriceDetailPanelUiModel
import com.melrevex.fxvip.ui.price.detail.PriceDetailOverlay

@Composable
internal fun ConfirmOrderPriceDetailContent(
    model: PriceDetailPanelUiModel,
    activity: ConfirmOrderActivity
) {
    FxwlAppTheme {
        // The two boolean flags are positional: showProducts, initiallyExpandedDiscount.
        PriceDetailOverlay(
            model = model,
            bottomPadding = LocalDensity.current.run {
                // Reads bottomInset as pixels and converts it to dp with the current screen
                // density.
                activity.bottomInset.toDp()
            },
            false,
            true,
            onDismiss = {
                activity.hidePriceDetailPanel()
            },
            Modifier.fillMaxSize()
        )
    }
}
