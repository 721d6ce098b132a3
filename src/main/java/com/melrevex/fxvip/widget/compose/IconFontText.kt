/*
 * Renders text in the app's icon font family, so each character in the string draws as its
 * matching glyph; size, colour and alignment pass straight to Text.
 */
package com.melrevex.fxvip.widget.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.melrevex.fxvip.ui.compose.iconFontFamily

/**
 * A glyph of the app's icon font (res/font/iconfont), given by its character in [text].
 */
@Composable
fun IconFontText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null
) {
    // Unspecified size and colour fall back to the surrounding text style.
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        color = color,
        fontFamily = iconFontFamily,
        textAlign = textAlign
    )
}
