/*
 * Holds three composable lambdas: one shows the download-poster button, one draws an empty Box
 * that takes clicks, and one renders productShareScreen. The last one uses a fixed sample
 * ProductShareUiModel, a non-downloading state and no-op callbacks.
 */
package com.melrevex.fxvip.ui.course.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object `ComposableSingletons$ProductShareScreenKt` {
    val `lambda-1` = @Composable {
        showDownloadPosterButton()
    }
    val `lambda-2` = @Composable {
        // remember keeps one MutableInteractionSource across recompositions. With indication set
        // to null, a tap shows no ripple, and the empty onClick means the Box takes touches
        // without acting on them.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {},
                ),
        )
    }
    val `lambda-3` = @Composable {
        val uiState = ProductShareUiModel(
            courseId = "100",
            courseType = "P001",
            categoryTitle = "高中提分笔记",
            title = "志愿填报看这里【高中提分笔记】",
            summaryText = "让我们共同努力，一步步达成所愿",
            summaryTextOverlay = null,
            coverAspectRatio = 0.8f,
            isCommodityCourse = false,
            tags = listOf("志愿填报", "一对一服务"),
            coverUrl = null,
            shareUrl = "https://m.dev.example/course/detail/100?course_type=commodity",
            shareId = 0,
        )
        // Both callbacks are empty, so tapping a share item or the download button does nothing in
        // this rendering.
        productShareScreen(
            uiState = uiState,
            downloading = false,
            onItemClick = {},
            onDownloadPoster = {},
        )
    }
}
