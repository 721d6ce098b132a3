package com.melrevex.fxvip.ui.service.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

// Vertical scrolling is disabled for the nested major list.
class CollegeApplyPlanFormLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    /**
     * Vertical drags are left to the outer list.
     */
    override fun canScrollVertically() = false
}
