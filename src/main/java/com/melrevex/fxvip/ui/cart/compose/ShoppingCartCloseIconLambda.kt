package com.melrevex.fxvip.ui.cart.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melrevex.fxvip.R

/**
 * 关闭按钮图标。
 */
val shoppingCartCloseIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.icon_home_location_dialog_close),
        contentDescription = "关闭"
    )
}
