package com.melrevex.fxvip.widget

import android.content.Context
import android.util.AttributeSet

/**
 * An image laid out through its matrix: it covers the view and keeps the top edge, as
 * TopCropImageView does.
 */
class MatrixImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TopCropImageView(context, attrs, defStyleAttr)
