package com.melrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import com.melrevex.common.commonwidget.NestedHorizonRecyclerView

/**
 * A horizontal list in the header of a NestedCoordinatorLayout.
 */
class NestedCoordinatorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedHorizonRecyclerView(context, attrs, defStyleAttr)
