package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * ImageView subclass with all four View constructors; JvmOverloads generates the shorter ones for
 * Java callers.
 */
class PartTransparentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ImageView(context, attrs, defStyleAttr, defStyleRes) {

}
