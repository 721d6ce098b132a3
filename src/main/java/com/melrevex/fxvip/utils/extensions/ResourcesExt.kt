/*
 * Resource lookups that resolve through the application context from BaseApplication, so they work
 * without an Activity. Because of that they use the application's configuration and theme, not an
 * Activity's.
 */
package com.melrevex.fxvip.utils.extensions

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melrevex.common.baseapp.BaseApplication
import kotlin.math.roundToInt

fun getColor(id: Int): Int {
    return ContextCompat.getColor(BaseApplication.getAppContext(),id)
}

@Composable
fun getColorCompose(id: Int): Color {
    // Unlike getColor, this reads through the composition's context, so it follows that context's
    // configuration.
    return colorResource(id = id)
}

fun getDrawable(id: Int): Drawable? {
    return ContextCompat.getDrawable(BaseApplication.getAppContext(), id)
}

fun getSquareDrawable(id: Int, sizeDp: Int): Drawable? {
    // Converts dp to pixels with the screen density and rounds. For example, 24dp at density 2.75
    // gives 66px, used for both width and height.
    val sizePx = (sizeDp * BaseApplication.getAppContext().resources.displayMetrics.density).roundToInt()
    return getDrawableWithBounds(id, sizePx, sizePx)
}

fun getDrawableWithBounds(id: Int, widthPx: Int, heightPx: Int): Drawable? {
    return getDrawable(id)?.also {
        // Bounds are set because a Drawable draws nothing sized until it has them. A null drawable
        // passes through untouched.
        it.setBounds(0, 0, widthPx, heightPx)
    }
}

fun getFont(id: Int): Typeface? {
    return ResourcesCompat.getFont(BaseApplication.getAppContext(),id)
}

fun getString(id: Int): String {
    return BaseApplication.getAppContext().getString(id)
}
