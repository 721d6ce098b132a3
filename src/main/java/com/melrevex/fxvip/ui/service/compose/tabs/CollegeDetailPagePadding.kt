/*
 * Builds content padding for college detail pages: no side padding, a top chosen by the caller and
 * a fixed bottom gap.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melrevex.common.utils.ComposeScreenUtil

@Composable
fun collegeDetailPagePadding(top: Dp = 0.dp): PaddingValues {
    // The top defaults to zero, so a caller without a header gets only the 24-unit bottom gap.
    return PaddingValues(
        start = 0.dp,
        top = top,
        end = 0.dp,
        bottom = ComposeScreenUtil.intToDp(24)
    )
}
