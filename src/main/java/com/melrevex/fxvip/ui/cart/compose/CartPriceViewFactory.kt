/*
 * Builds a new, unconfigured NormalPriceView for each Context it is given, as a reusable factory
 * object.
 */
package com.melrevex.fxvip.ui.cart.compose

import android.content.Context
import com.melrevex.fxvip.widget.NormalPriceView

internal object CartPriceViewFactory : (Context) -> NormalPriceView {
    override fun invoke(context: Context): NormalPriceView =
        NormalPriceView(context)
}
