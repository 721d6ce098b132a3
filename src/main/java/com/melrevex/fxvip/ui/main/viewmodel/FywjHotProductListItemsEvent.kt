/*
 * Pairs a rank tag with a snapshot of that rank's course list, posted on every page update.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.melrevex.fxvip.bean.CourseBean

@StabilityInferred(parameters = 0)
class FywjHotProductListItemsEvent(
    val rankTag: String,
    val items: List<CourseBean>
)
