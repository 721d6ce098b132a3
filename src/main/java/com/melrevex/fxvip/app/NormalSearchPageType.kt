/*
 * Search page variant carrying an optional, mutable query and category; both default to null.
 */
package com.melrevex.fxvip.app

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
class NormalSearchPageType(
    var query: String? = null,
    var category: String? = null
) : SearchPageType()
