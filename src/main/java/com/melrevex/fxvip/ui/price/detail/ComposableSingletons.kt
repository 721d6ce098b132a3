/*
 * Holds one composable lambda, created once, that draws the close-dialog drawable as an Icon with
 * a text content description.
 */
package com.melrevex.fxvip.ui.price.detail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melrevex.fxvip.R

object ComposableSingletons {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_home_location_dialog_close),
            contentDescription = "关闭",
        )
    }
}
