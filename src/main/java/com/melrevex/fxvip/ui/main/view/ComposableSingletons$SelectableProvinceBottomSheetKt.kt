/*
 * Provides a close-icon composable for the province bottom sheet, drawing the same dialog-close
 * drawable.
 */
package com.melrevex.fxvip.ui.main.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.melrevex.fxvip.R

/**
 * Kept as a var, so the icon can be swapped.
 */
var provinceCloseIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_home_location_dialog_close),
            contentDescription = "关闭",
        )
    }
