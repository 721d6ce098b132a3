/*
 * Compose Modifier helpers that hide content while keeping its space, nudge drawing vertically, or
 * fade content by a condition.
 */
package com.melrevex.fxvip.utils.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import com.melrevex.common.utils.ComposeScreenUtil.toDp

/**
 * 根据条件决定是否让 Modifier 生效
 */
fun Modifier.invisible(showed: Boolean): Modifier =
    let { if (showed.not()) this else it.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // 保留占位大小但不放置内容
            layout(placeable.width,placeable.height){}
        }
    }

// 光学视觉居中
fun Modifier.opticalCenter(
    optical: Dp = (-0.5).toDp()
) = this.graphicsLayer {
    // A graphicsLayer translation moves only the drawing, so layout position and siblings stay
    // put. A negative offset lifts the content.
    translationY = optical.toPx()
}

/**
 * At alpha 0 the content still occupies its space.
 */
fun Modifier.enabledIf(enabled: Boolean): Modifier {
    return this.alpha(
        alpha = if(enabled) 1.0f else 0.0f
    )
}
