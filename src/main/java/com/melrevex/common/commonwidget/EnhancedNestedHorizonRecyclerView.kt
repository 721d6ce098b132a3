package com.melrevex.common.commonwidget

import android.content.Context
import android.util.AttributeSet

/**
 * The nested horizontal list of the book sections' rows.
 */
class EnhancedNestedHorizonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedHorizonRecyclerView(context, attrs, defStyleAttr)
