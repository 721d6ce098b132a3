/*
 * Holds one chip's text, test tag and tap handler for the filter bar.
 */
package com.melrevex.fxvip.ui.service.compose.tabs

data class CollegeDetailFilterItem(
    val label: String,
    val value: String,
    val testTag: String,
    val onClick: () -> Unit
)
