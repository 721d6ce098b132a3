/*
 * Tells observers whether a rank tag has reached its last page.
 */
package com.melrevex.fxvip.ui.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class FywjHotProductListNoMoreEvent(
    val rankTag: String,
    val isNoMore: Boolean
)
