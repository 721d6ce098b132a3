/*
 * Compose brush that draws a linear gradient from the origin toward a point that averagedOffset
 * computes from the drawn width and height.
 */
package com.melrevex.fxvip.ui.badge

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush

internal class PosterCopyGradientBrush(
    private val colors: List<Color>,
    private val colorStops: List<Float>,
) : ShaderBrush() {
    /**
     * ShaderBrush builds the shader per size, and LinearGradientShader requires colorStops to
     * match colors in length.
     */
    override fun createShader(size: Size): Shader = LinearGradientShader(
        from = Offset.Zero,
        to = averagedOffset(size.width, size.height),
        colors = colors,
        colorStops = colorStops,
    )
}
