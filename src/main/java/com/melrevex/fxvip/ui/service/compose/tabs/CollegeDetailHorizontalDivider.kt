package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.melrevex.common.utils.ComposeScreenUtil
import com.melrevex.fxvip.ui.compose.theme.AppTheme

@Composable
fun CollegeDetailHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.getExtendedColors().divider()
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = ComposeScreenUtil.toDp(0.5),
        color = color
    )
}
