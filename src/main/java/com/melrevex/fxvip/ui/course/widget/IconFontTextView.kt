/*
 * TextView whose text is drawn with the bundled iconfont font.
 */
package com.melrevex.fxvip.ui.course.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.melrevex.fxvip.R

class IconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    init {
        // This runs after the TextView constructor has applied XML attributes, so it replaces any
        // font set in layout XML.
        typeface = ResourcesCompat.getFont(context, R.font.iconfont)
    }
}
